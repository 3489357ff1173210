/* Stand-in for vivo's ad SDK (stubs/, not vivo's code): lets the adapter run without the ad service. */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

/** What the stand-in ads share: callbacks later on the main looper, and the placeholder view. */
public final class StandInAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Later on the main looper: fails with an empty position id, else the ad is ready. */
    public static void load(AdParams params, Runnable ready, Consumer<VivoAdError> failed) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(params.getPositionId())) {
                failed.accept(new VivoAdError(402, "empty position id"));
            } else {
                ready.run();
            }
        });
    }

    /** Fills the frame with a solid "Ad" and a control; onShow runs once it is on a window. */
    public static <T extends FrameLayout> T placeholder(T frame, String control, Runnable onShow,
                                                        Runnable onClick, Runnable onControl) {
        TextView ad = new TextView(frame.getContext());
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF2E7D32);
        ad.setMinWidth(300);
        ad.setMinHeight(120);
        ad.setOnClickListener(v -> onClick.run());
        TextView close = new TextView(frame.getContext());
        close.setText(control);
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.LTGRAY);
        close.setOnClickListener(v -> onControl.run());
        frame.addView(ad);
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                MAIN.post(onShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return frame;
    }

    /** Shows the placeholder in a dialog; its close control dismisses it, then runs onClose. */
    public static void dialog(Activity activity, Runnable onShow, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(placeholder(new FrameLayout(activity), "Close", onShow, onClick, () -> {
            dialog.dismiss();
            onClose.run();
        }));
        dialog.show();
    }

    public static void remove(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }
}
