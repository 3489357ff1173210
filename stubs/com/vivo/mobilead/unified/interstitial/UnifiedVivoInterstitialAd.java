/* Stand-in for vivo's ad SDK (stubs/, not vivo's code): lets the adapter run without the ad service. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Image and video interstitials alike show the placeholder in a dialog; there is no bidding price. */
public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadAd() {
        StandInAd.load(params, listener::onAdReady, listener::onAdFailed);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        StandInAd.dialog(activity, listener::onAdShow, listener::onAdClick, listener::onAdClose);
    }

    public int getPrice() {
        return 0;
    }

    public String getPriceLevel() {
        return "";
    }
}
