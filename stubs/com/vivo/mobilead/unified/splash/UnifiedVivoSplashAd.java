/* Stand-in for vivo's ad SDK (stubs/, not vivo's code): lets the adapter run without the ad service. */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

/** The splash shows for SHOW_MILLIS after it is on screen, or until skipped; then its view goes. */
public class UnifiedVivoSplashAd {
    private static final long SHOW_MILLIS = 5000;
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;
    private final Runnable timeOver = () -> end(true);
    private FrameLayout view;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        StandInAd.load(params, () -> {
            view = StandInAd.placeholder(new FrameLayout(activity), "Skip", () -> {
                listener.onAdShow();
                StandInAd.MAIN.postDelayed(timeOver, SHOW_MILLIS);
            }, listener::onAdClick, () -> end(false));
            listener.onAdReady(view);
        }, listener::onAdFailed);
    }

    private void end(boolean timedOut) {
        StandInAd.MAIN.removeCallbacks(timeOver);
        StandInAd.remove(view);
        if (timedOut) {
            listener.onAdTimeOver();
        } else {
            listener.onAdSkip();
        }
    }
}
