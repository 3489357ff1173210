/* Replacement for a privacy-dialog library (stubs/, not its code): a dialog with the privacy text and two buttons. */
package com.yxhd.privacyview;

import android.app.Activity;
import android.app.AlertDialog;

public class PrivicyHelper {
    public interface OnSweetClickListener {
        void onClick();
    }

    private final Activity activity;
    private OnSweetClickListener cancelListener;
    private OnSweetClickListener confirmListener;

    public PrivicyHelper(Activity activity) {
        this.activity = activity;
    }

    public PrivicyHelper setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public PrivicyHelper setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    /** Shows the dialog; with cancelable false only its buttons close it. */
    public void showPrivacy(boolean cancelable) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy policy")
                .setMessage("This game shows ads. To use it, agree to the privacy policy.")
                .setCancelable(cancelable)
                .setNegativeButton("Decline", (dialog, which) -> cancelListener.onClick())
                .setPositiveButton("Agree", (dialog, which) -> confirmListener.onClick())
                .show();
    }
}
