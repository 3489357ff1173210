package com.cyretro.sdk;

import org.json.JSONObject;

/**
 * One source of a position: the platform and ad type that show it, and where (1 top, else bottom).
 */
public class DuckAdsItem {
    final String plat;
    final String adType;
    private final int displayPos;

    DuckAdsItem(JSONObject json) {
        plat = json.optString("plat");
        adType = json.optString("ad_type");
        displayPos = json.optInt("display_pos");
    }

    public int getDisplayPos() {
        return displayPos;
    }
}
