/*
 * Loads and shows a vivo rewarded video for the "RewardedVideo" ad type and turns its callbacks
 * into listener states and manager reports. show builds a reward listener and a media listener,
 * builds AdParams from the configured position id, creates the ad on the top activity and calls
 * loadAd; onAdReady shows it at once. A reward verification sends OnRward to the listener and a
 * show sends OnShow. A load failure hands the item to DuckAdsManager.showAd and then sends
 * OnError. The ad and its builder are static, so each show call replaces the previous ones.
 */
package com.cyretro.plat.impl.vivo;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyretro.api.AdsListenerType;
import com.cyretro.api.IDuckAdsListener;
import com.cyretro.sdk.DuckAdsLog;
import com.cyretro.sdk.DuckAdsManager;
import com.cyretro.sdk.DuckAdsRuntimeItem;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class RewardVideo {
    /**
     * Read by onAdReady when it fires, so it refers to the ad made by the latest show call.
     */
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private static String AdType = "RewardedVideo";
    private static String TAG = "RewardedVideo";
    private static AdParams.Builder builder;
    private static boolean isLoadAndShow;

    public static void show(DuckAdsRuntimeItem item, IDuckAdsListener listener) {
        try {
            DuckAdsLog.log("vivo reward");
            setconfig.setByType(AdType);
            UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {
                @Override
                public void onAdReady() {
                    if (vivoRewardVideoAd.getPrice() <= 0 && TextUtils.isEmpty(vivoRewardVideoAd.getPriceLevel())) {
                        if (isLoadAndShow){ isLoadAndShow=false;}
                    }
                    // Shown on whichever activity is on top when the ad becomes ready.
                    vivoRewardVideoAd.showAd(ActivityUtils.getTopActivity());
                }

                @Override
                public void onAdClose() {
                    DuckAdsLog.log("vivo reward close");
                    // Close passes only the item to ShowAd; any reward state arrives separately
                    // from onRewardVerify.
                    DuckAdsManager.ShowAd(item);
                }

                @Override
                public void onAdFailed(VivoAdError error) {
                    DuckAdsLog.log(String.format("vivo errorCode = %d errorMsg = %s",error.getCode(),
                            error.getMsg()));
                    // Unlike the other vivo adapters, this fallback has no period check, and the
                    // listener also gets OnError after showAd returns.
                    DuckAdsManager.showAd(item,listener);
                    listener.onAdsCurrentState(AdsListenerType.OnError.getIndex());
                }

                @Override
                public void onAdShow() {
                    DuckAdsManager.reportEvent("vivo", AdType,false);
                    listener.onAdsCurrentState(AdsListenerType.OnShow.getIndex());
                }

                @Override
                public void onAdClick() {
                    DuckAdsManager.reportEvent("vivo", AdType,true);
                    DuckAdsLog.log("vivo reward click");
                }

                @Override
                public void onRewardVerify() {
                    DuckAdsLog.log("vivo reward ");
                    // The reward reaches the host only through this callback; onVideoCompletion
                    // below only logs.
                    listener.onAdsCurrentState(AdsListenerType.OnRward.getIndex());
                }
            };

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

            String posId = DuckAdsManager.getDuckAdsBaseConfig().getPosId("vivo",AdType);
             builder = new AdParams.Builder(posId);
            vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(ActivityUtils.getTopActivity(), builder.build(), adListener);
            vivoRewardVideoAd.setMediaListener(mediaListener);
            vivoRewardVideoAd.loadAd();

        }catch (Exception e){
            DuckAdsLog.log(String.format("vivo reward exception = %s",e.toString()));
            // Setup exceptions hand the item on without sending OnError, unlike onAdFailed.
            DuckAdsManager.showAd(item,listener);
        }

    }
}
