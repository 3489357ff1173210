/*
 * Writes a debug message to Android's log under the tag "DuckAds".
 */
package com.cyretro.sdk;

import android.util.Log;

public class DuckAdsLog {
    public static void log(String msg) {
        Log.d("DuckAds", msg);
    }
}
