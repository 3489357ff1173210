/*
 * Loads a vivo splash ad for the "Splash" ad type and puts its view into a layout given by the
 * caller. The static show builds portrait params with a fetch timeout of 4000, creates the splash
 * ad on the top activity and loads it. onAdReady puts the returned view into the layout and makes
 * it visible. Failure, skip and time-over each send state 3 to the listener. A setup exception
 * clears the layout and hands the item to DuckAdsManager.showAd. The instance methods that
 * AdTypeImpl requires return fixed values or do nothing, and the static show does not call them.
 */
package com.cyretro.plat.impl.vivo;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyretro.api.AdsListenerType;
import com.cyretro.api.IDuckAdsListener;
import com.cyretro.sdk.AdTypeImpl;
import com.cyretro.sdk.DuckAdsLog;
import com.cyretro.sdk.DuckAdsManager;
import com.cyretro.sdk.DuckAdsRuntimeItem;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class Splash extends AdTypeImpl {
    private static String AdType = "Splash";
    private static UnifiedVivoSplashAd splashAd;
    private static AdParams adParams;

    /**
     * Rebuilds the static adParams on every call; show runs it just before constructing the ad,
     * which reads that field.
     */
    private static void initPortraitParams() {
        String posId = DuckAdsManager.getDuckAdsBaseConfig().getPosId("vivo",AdType);
        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setFetchTimeout(4000);
        builder.setSplashOrientation(1);
        adParams = builder.build();
    }

    @Override
    public void show(String Pos, String entryId) {

    }

    public static void show(DuckAdsRuntimeItem item, IDuckAdsListener listener, FrameLayout splashLayout) {
        try {
            DuckAdsLog.log("vivo splash");
            setconfig.setByType(AdType);
            UnifiedVivoSplashAdListener adListener = new UnifiedVivoSplashAdListener() {
                @Override
                public void onAdShow() {
                    listener.onAdsCurrentState(AdsListenerType.OnShow.getIndex());
                    DuckAdsManager.reportEvent("vivo", AdType,false);
                    DuckAdsLog.log("vivo AdType:" + AdType + "  onAdShow");
                }

                @Override
                public void onAdFailed(@NonNull VivoAdError error) {
                    // Failure sends the same state 3 as skip and time-over, and makes no fallback
                    // to showAd, unlike the exception path.
                    listener.onAdsCurrentState(3);
                    DuckAdsLog.log("vivo AdType:" + AdType + String.format(" errorCode = %d errorMsg = %s",error.getCode(),error.getMsg()));
                }

                @Override
                public void onAdReady(@NonNull View view) {
                    // The layout is cleared before the add, so only the new splash view is in it
                    // and views from earlier calls are dropped.
                    if (view != null) {
                        splashLayout.setVisibility(View.VISIBLE);
                        splashLayout.removeAllViews();
                        splashLayout.addView(view);
                    }
                    DuckAdsLog.log("vivo AdType:" + AdType + "  onAdReady");
                }

                @Override
                public void onAdClick() {
                    DuckAdsManager.reportEvent("vivo", AdType,true);
                    DuckAdsLog.log("vivo AdType:" + AdType + "  onAdClick");
                }

                @Override
                public void onAdSkip() {
                    // Only the listener is told here; the splash view stays in the layout.
                    listener.onAdsCurrentState(3);
                    DuckAdsLog.log("vivo AdType:" + AdType + "  onAdSkip");
                }

                @Override
                public void onAdTimeOver() {
                    listener.onAdsCurrentState(3);
                    DuckAdsLog.log("vivo AdType:" + AdType + "  onAdTimeOver");
                }
            };
            // Must come before the constructor below, which reads adParams.
            initPortraitParams();
            splashAd = new UnifiedVivoSplashAd(ActivityUtils.getTopActivity(), adListener, adParams);
            splashAd.loadAd();
        } catch (Exception e) {
            DuckAdsLog.log(String.format("vivo splash exception = %s", e.toString()));
            if (splashLayout != null) {
                // Removes any splash view added before the exception, then hands the item on.
                splashLayout.removeAllViews();
            }
            DuckAdsManager.showAd(item,listener);
        }
    }

    @Override
    public boolean isReady() {
        // Always false; readiness is not tracked for this type.
        return false;
    }

    @Override
    public void hidden() {

    }

    @Override
    public String getADType() {
        return "Splash";
    }

    @Override
    public void init() {

    }
}
