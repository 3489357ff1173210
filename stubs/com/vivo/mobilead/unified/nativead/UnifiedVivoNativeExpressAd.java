/* Stand-in for vivo's ad SDK (stubs/, not vivo's code): lets the adapter run without the ad service. */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

/**
 * On a later main-looper turn, fills a new VivoNativeExpressView with the placeholder and passes
 * it to onAdReady.
 */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.load(params, () -> {
            VivoNativeExpressView view = new VivoNativeExpressView(activity);
            StandInAd.placeholder(view, "Close", () -> listener.onAdShow(view), () -> listener.onAdClick(view),
                    () -> listener.onAdClose(view));
            listener.onAdReady(view);
        }, listener::onAdFailed);
    }
}
