/* Stand-in for vivo's union SDK (stubs/, not vivo's code): lets the adapter run without the sign-in service. */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";

    public static void onPrivacyAgreed(Activity activity) {
        Log.d(TAG, "privacy agreed on " + activity);
    }

    /** No account service here: the login is only logged. */
    public static void login(Activity activity) {
        Log.d(TAG, "login on " + activity);
    }

    /** Asks in a dialog whether to leave the game. */
    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setCancelable(false)
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .show();
    }
}
