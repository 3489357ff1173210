/*
 * Loads and shows a vivo unified interstitial ad in its video form for one runtime ad item, and
 * reports its events to the DuckAds manager and the host listener. show builds an ad listener and
 * a media listener, reads the position id for the "FullScreenVideo" type from the base config,
 * builds AdParams with back-url info, creates the ad on the top activity and calls loadVideoAd.
 * The ad shows itself from onAdReady, so loading and showing happen in one step. The ad and its
 * params sit in static fields, so each call to show replaces the previous ad. Any exception during
 * setup hands the item to DuckAdsManager.showAd.
 */
package com.cyretro.plat.impl.vivo;

import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyretro.api.AdsListenerType;
import com.cyretro.api.IDuckAdsListener;
import com.cyretro.sdk.DuckAdsLog;
import com.cyretro.sdk.DuckAdsManager;
import com.cyretro.sdk.DuckAdsRuntimeItem;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class FullScreenVideo {
    /**
     * Ad type key used both to look up the vivo position id and to tag impression and click
     * reports.
     */
    private static String AdType="FullScreenVideo";
    private static final String TAG = "FullVideo";
    /**
     * onAdReady reads this field when the callback fires, not a captured local, so it shows
     * whichever ad was stored last.
     */
    private static UnifiedVivoInterstitialAd vivoInterstitialAd;
    private static AdParams videoAdParams;
    private static AdParams imageAdParams;

    /**
     * Returns right after loading starts; results arrive later through adListener, which keeps the
     * item and listener passed here.
     */
    public static void show(DuckAdsRuntimeItem item ,IDuckAdsListener listener) {

        try {
            DuckAdsLog.log("vivo fullvideoscreen");
            setconfig.setByType(AdType);
            UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
                @Override
                public void onAdReady() {

                    // Showing is triggered from the ready callback, so the host never calls a
                    // separate show step.
                    vivoInterstitialAd.showAd();
                }

                @Override
                public void onAdClose() {
                    Log.d(TAG, "onAdClose");
                    DuckAdsLog.log("vivo fullvideoscreen close");
                    // On close only the item is passed to DuckAdsManager.ShowAd (capital S), a
                    // different method from the showAd(item, listener) used on failure; the
                    // listener gets no close state.
                    DuckAdsManager.ShowAd(item);
                }

                @Override
                public void onAdFailed(VivoAdError error) {
                    Log.d(TAG, "onAdFailed: " + error.toString());
                    DuckAdsLog.log(String.format("vivo errorCode = %d errorMsg = %s",error.getCode(),
                            error.getMsg()));
                    // The item is handed on only when the ad controller's period/time-group check
                    // for its position allows it; otherwise nothing more happens and the listener
                    // gets no error state.
                    if(DuckAdsManager.adsController.doPeriodTimeGroupCanShow(item.duckAdsPosItem)){
                        DuckAdsManager.showAd(item,listener);
                    }
                }

                @Override
                public void onAdShow() {
                    // false is passed for an impression here, and true for a click in onAdClick.
                    DuckAdsManager.reportEvent("vivo", AdType,false);
                    // OnShow is the state every adapter in this package reports when an ad is
                    // shown.
                    listener.onAdsCurrentState(AdsListenerType.OnShow.getIndex());
                }

                @Override
                public void onAdClick() {
                    DuckAdsManager.reportEvent("vivo", AdType,true);
                    DuckAdsLog.log("vivo inline click");
                }
            };

            // Only writes to the Android log; video progress does not change the ad flow.
            MediaListener mediaListener = new MediaListener() {
                @Override
                public void onVideoStart() {
                    Log.d(TAG, "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.d(TAG, "onVideoPause");
                }

                @Override
                public void onVideoPlay() {
                    Log.d(TAG, "onVideoPlay");
                }

                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    Log.d(TAG, "onVideoError: " + vivoAdError.toString());
                }

                @Override
                public void onVideoCompletion() {
                    Log.d(TAG, "onVideoCompletion");
                }

                @Override
                public void onVideoCached() {
                    Log.d(TAG, "onVideoCached");
                }
            };

            String videoPosId = DuckAdsManager.getDuckAdsBaseConfig().getPosId("vivo",AdType);
            AdParams.Builder builder = new AdParams.Builder(videoPosId);
            // Only this video form attaches back-url info; Interstitial builds its params from the
            // position id alone.
            BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
            builder.setBackUrlInfo(backUrlInfo);
            videoAdParams = builder.build();

            vivoInterstitialAd = new UnifiedVivoInterstitialAd(ActivityUtils.getTopActivity(),videoAdParams,adListener);
            vivoInterstitialAd.setMediaListener(mediaListener);
            // loadVideoAd, not loadAd, requests the video form of the interstitial.
            vivoInterstitialAd.loadVideoAd();

        }catch (Exception e){
            DuckAdsLog.log(String.format("vivo fullvideoscreen exception = %s",e.toString()));
            // Unlike onAdFailed, this exception path calls showAd without the period/time-group
            // check.
            DuckAdsManager.showAd(item,listener);
        }

    }
}
