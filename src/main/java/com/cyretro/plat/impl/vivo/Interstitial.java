/*
 * Loads and shows a vivo unified interstitial ad for the "Inline" ad type, and forwards its
 * lifecycle to the DuckAds manager and the host listener. show creates an ad listener and a media
 * listener, builds AdParams from the configured position id, creates the ad on the top activity
 * and calls loadAd. onAdReady then sends state 0 to the listener and shows the ad. The ad is held
 * in a static field, so each show call replaces the last one. Setup exceptions hand the item
 * straight to DuckAdsManager.showAd, while load failures do so only when the ad controller's
 * period check allows.
 */
package com.cyretro.plat.impl.vivo;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyretro.api.AdsListenerType;
import com.cyretro.api.IDuckAdsListener;
import com.cyretro.sdk.DuckAdsLog;
import com.cyretro.sdk.DuckAdsManager;
import com.cyretro.sdk.DuckAdsRuntimeItem;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class Interstitial {
    /**
     * Key for both the position-id lookup and the impression and click reports.
     */
    private static String AdType="Inline";
    private static String TAG = "RewardedVideo";
    /**
     * Read at callback time by onAdReady, so it refers to the ad created by the latest show call.
     */
    private static UnifiedVivoInterstitialAd vivoInterstitialAd;
    private static AdParams videoAdParams;
    private static AdParams imageAdParams;
    /**
     * Returns after loadAd; the callbacks keep the item and listener and use them later.
     */
    public static void show(DuckAdsRuntimeItem item , IDuckAdsListener listener) {
        try {
            DuckAdsLog.log("vivo inline");
            setconfig.setByType(AdType);
            UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
                @Override
                public void onAdReady() {
                    DuckAdsLog.log("vivo  "+AdType+": onAdReady  " );
                    if (vivoInterstitialAd.getPrice() <= 0) {
                        TextUtils.isEmpty(vivoInterstitialAd.getPriceLevel());
                    }
                    // The listener gets state 0 before showAd is called, and OnShow follows later
                    // from onAdShow.
                    listener.onAdsCurrentState(0);
                    DuckAdsLog.log("vivo   receive");
                    if(vivoInterstitialAd!=null) {
                        // Show is issued straight from the ready callback, so loading and showing
                        // are one step.
                        vivoInterstitialAd.showAd();
                    }
                }

                @Override
                public void onAdClose() {
                    DuckAdsLog.log("vivo  "+AdType+": onAdClose");
                    // Close passes only the item to ShowAd, a different method from the
                    // two-argument showAd used on failure.
                    DuckAdsManager.ShowAd(item);
                }

                @Override
                public void onAdFailed(VivoAdError error) {
                    DuckAdsLog.log("vivo  "+AdType+":  onAdFailed: " +error.toString());
                    DuckAdsLog.log(String.format("vivo errorCode = %d errorMsg = %s",error.getCode(),
                            error.getMsg()));
                    // No reload is started on failure. The only follow-up
                    // is this gated fallback.
                    if(DuckAdsManager.adsController.doPeriodTimeGroupCanShow(item.duckAdsPosItem)){
                        DuckAdsManager.showAd(item,listener);
                    }
                }

                @Override
                public void onAdShow() {
                    DuckAdsLog.log("vivo  "+AdType+": onAdShow");
                    // The impression is reported before the host receives OnShow.
                    DuckAdsManager.reportEvent("vivo", AdType,false);
                    listener.onAdsCurrentState(AdsListenerType.OnShow.getIndex());
                }

                @Override
                public void onAdClick() {
                    // true marks a click; onAdShow passes false for an impression.
                    DuckAdsManager.reportEvent("vivo", AdType,true);
                    DuckAdsLog.log("vivo  "+AdType+": onAdClick");
                }
            };

            // Media events only go to the DuckAds log and do not change the ad flow;
            // FullScreenVideo sends the same events to the Android log instead.
            MediaListener mediaListener = new MediaListener() {
                @Override
                public void onVideoStart() {
                    DuckAdsLog.log("vivo  "+AdType+": onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    DuckAdsLog.log("vivo  "+AdType+": onVideoPause");
                }

                @Override
                public void onVideoPlay() {
                    DuckAdsLog.log("vivo  "+AdType+": onVideoPlay");
                }

                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    DuckAdsLog.log("vivo  "+AdType+": onVideoError"+vivoAdError.toString());
                }

                @Override
                public void onVideoCompletion() {
                    DuckAdsLog.log("vivo  "+AdType+": onVideoCompletion");
                }

                @Override
                public void onVideoCached() {
                    DuckAdsLog.log("vivo  "+AdType+": onVideoCached");
                }
            };
            String videoPosId = DuckAdsManager.getDuckAdsBaseConfig().getPosId("vivo",AdType);
            // Built from the position id alone, with no back-url info.
            videoAdParams = new AdParams.Builder(videoPosId).build();

            vivoInterstitialAd = new UnifiedVivoInterstitialAd(ActivityUtils.getTopActivity(),videoAdParams,adListener);
            vivoInterstitialAd.setMediaListener(mediaListener);
            // loadAd, not loadVideoAd, so this requests the standard interstitial.
            vivoInterstitialAd.loadAd();

        }catch (Exception e){
            DuckAdsLog.log(String.format("vivo inline exception = %s",e.toString()));
            // An exception here skips the period check used in onAdFailed and hands the item on at
            // once.
            DuckAdsManager.showAd(item,listener);
        }

    }
}
