/*
 * Loads and shows a vivo floating icon ad on the top activity for the "NativeIcon" ad type. show
 * first destroys any icon left from an earlier call, then builds params from the configured
 * position id, creates the ad and calls loadAd. onAdReady shows the icon on whichever activity is
 * on top at that moment. Load failures and setup exceptions both hand the item to
 * DuckAdsManager.showAd only when the ad controller's period check for its position allows. hide
 * only logs.
 */
package com.cyretro.plat.impl.vivo;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyretro.api.AdsListenerType;
import com.cyretro.api.IDuckAdsListener;
import com.cyretro.sdk.DuckAdsLog;
import com.cyretro.sdk.DuckAdsManager;
import com.cyretro.sdk.DuckAdsRuntimeItem;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class NativeIcon {
    private static String AdType = "NativeIcon";
    /**
     * The single live icon; show destroys and clears it before building a replacement, so one call
     * to show never leaves two icons alive.
     */
    private static UnifiedVivoFloatIconAd vivoFloatIconAd;

    public static void show(DuckAdsRuntimeItem item, IDuckAdsListener listener) {
        try {
            DuckAdsLog.log("vivo NATIVEICON");
            setconfig.setByType(AdType);
            // The previous ad is destroyed before a new ad is built.
            if (vivoFloatIconAd != null) {
                vivoFloatIconAd.destroy();
                vivoFloatIconAd = null;
            }
            UnifiedVivoFloatIconAdListener adListener = new UnifiedVivoFloatIconAdListener() {
                @Override
                public void onAdReady() {
                    DuckAdsLog.log("vivo AdType:" + AdType + "  onAdReady");
                    // The top activity is read again at ready time, so it can differ from the one
                    // used to build the ad if another activity came to the top during loading.
                    vivoFloatIconAd.showAd(ActivityUtils.getTopActivity());
                }

                @Override
                public void onAdFailed(@NonNull VivoAdError error) {
                    DuckAdsLog.log(String.format("vivo errorCode = %d errorMsg = %s", error.getCode(),
                            error.getMsg()));
                    if (DuckAdsManager.adsController.doPeriodTimeGroupCanShow(item.duckAdsPosItem)) {
                        DuckAdsManager.showAd(item, listener);
                    }
                }

                @Override
                public void onAdShow() {
                    DuckAdsManager.reportEvent("vivo", AdType, false);
                    listener.onAdsCurrentState(AdsListenerType.OnShow.getIndex());
                    DuckAdsLog.log("vivo AdType:" + AdType + "  onAdClick");
                }

                @Override
                public void onAdClick() {
                    DuckAdsManager.reportEvent("vivo", AdType, true);
                    DuckAdsLog.log("vivo AdType:" + AdType + "  onAdClick");
                }

                // Close only logs; unlike the interstitial adapters, the item is not passed back
                // to the manager.
                @Override
                public void onAdClose() {
                    DuckAdsLog.log("vivo AdType:" + AdType + "  onAdClick");
                }
            };

            String posId = DuckAdsManager.getDuckAdsBaseConfig().getPosId("vivo", AdType);
            AdParams params = new AdParams.Builder(posId).build();
            vivoFloatIconAd = new UnifiedVivoFloatIconAd(ActivityUtils.getTopActivity(), params, adListener);
            vivoFloatIconAd.loadAd();
        } catch (Exception e) {
            DuckAdsLog.log(String.format("xiaomi banner exception = %s", e.toString()));
            // Unlike the other vivo adapters, the exception path applies the same period check as
            // onAdFailed.
            if (DuckAdsManager.adsController.doPeriodTimeGroupCanShow(item.duckAdsPosItem)) {
                DuckAdsManager.showAd(item, listener);
            }
        }
    }

    /**
     * Only logs; the icon is removed only by the destroy at the start of the next show call.
     */
    public static void hide(FrameLayout mBannerContainer) {
        try {
            DuckAdsLog.log("vivo hide banner");
        } catch (Exception e) {
        }
    }
}
