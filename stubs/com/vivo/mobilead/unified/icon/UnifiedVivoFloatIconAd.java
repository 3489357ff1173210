/* Stand-in for vivo's ad SDK (stubs/, not vivo's code): lets the adapter run without the ad service. */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

/** The icon floats at the right edge of the activity's content until closed. */
public class UnifiedVivoFloatIconAd {
    private final AdParams params;
    private final UnifiedVivoFloatIconAdListener listener;
    private FrameLayout icon;
    private boolean destroyed;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.load(params, () -> {
            if (!destroyed) {
                listener.onAdReady();
            }
        }, error -> {
            if (!destroyed) {
                listener.onAdFailed(error);
            }
        });
    }

    /** Takes the icon off the screen; a load on its way reports nothing. */
    public void destroy() {
        destroyed = true;
        if (icon != null) {
            StandInAd.remove(icon);
        }
    }

    public void showAd(Activity activity) {
        icon = StandInAd.placeholder(new FrameLayout(activity), "Close", listener::onAdShow, listener::onAdClick, () -> {
            StandInAd.remove(icon);
            listener.onAdClose();
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }
}
