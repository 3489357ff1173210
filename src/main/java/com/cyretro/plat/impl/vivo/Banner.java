/*
 * Loads a vivo unified banner into a caller-supplied container and positions that container. show
 * destroys any previous banner, then hides and clears the container. Its listener attaches the ad
 * view when ready, reports show and click events, and on failure hands the item back to
 * DuckAdsManager if the period check allows. It then requests the ad and moves the container's
 * ScrollView parent to the top or bottom using offsets from the item's extra data. The static
 * mVivoBanner links show, hide and the close callback.
 */
package com.cyretro.plat.impl.vivo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyretro.api.AdsListenerType;
import com.cyretro.api.IDuckAdsListener;
import com.cyretro.sdk.DuckAdsLog;
import com.cyretro.sdk.DuckAdsManager;
import com.cyretro.sdk.DuckAdsRuntimeItem;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class Banner {
    /**
     * Static, so only one banner is tracked across all show calls. A new show destroys the
     * previous banner.
     */
    private static UnifiedVivoBannerAd mVivoBanner;
    /**
     * Used as the key for the position-id lookup and event reports, and in log text.
     */
    private static String AdType = "Banner";

    public static void show(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener, FrameLayout bannerLayout) {
        try {
            DuckAdsLog.log("vivo banner");
            setconfig.setByType(AdType);
            bannerLayout.removeAllViews();
            // Destroying the old instance before creating a new one keeps a single live banner per
            // process.
            if (mVivoBanner != null) {
                mVivoBanner.destroy();
                mVivoBanner = null;
            }

            // Stays hidden until onAdReady attaches the new view, so nothing shows during loading.
            bannerLayout.setVisibility(View.GONE);
            bannerLayout.removeAllViews();

            UnifiedVivoBannerAdListener bannerListener = new UnifiedVivoBannerAdListener() {
                @Override
                public void onAdReady(@NonNull View view) {
                    // addView throws if the child already has a parent, so the SDK view is
                    // detached first.
                    ViewGroup viewGroup = (ViewGroup) view.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(view);
                    }
                    DuckAdsLog.log("vivo AdType:" + AdType + "  onAdReady");
                    bannerLayout.addView(view);
                    bannerLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClick() {
                    // The boolean is true for clicks and false for shows. A click also hides the
                    // container.
                    DuckAdsManager.reportEvent("vivo", AdType, true);
                    bannerLayout.setVisibility(View.GONE);
                    DuckAdsLog.log("vivo AdType:" + AdType + "  onAdClick");
                }

                @Override
                public void onAdShow() {
                    DuckAdsManager.reportEvent("vivo", AdType, false);
                    listener.onAdsCurrentState(AdsListenerType.OnShow.getIndex());
                    bannerLayout.setPadding(0, 0, 0, 0);
                    DuckAdsLog.log("vivo AdType:" + AdType + "  onAdShow");
                    bannerLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    bannerLayout.setVisibility(View.GONE);
                    bannerLayout.removeAllViews();
                    int errorCode = vivoAdError.getCode();
                    String errorMsg = vivoAdError.getMsg();
                    DuckAdsLog.log(String.format("vivo errorCode = %d errorMsg = %s", errorCode, errorMsg));
                    // Fallback: only when doPeriodTimeGroupCanShow allows the position item is the
                    // same runtime item passed back to DuckAdsManager.showAd.
                    if (DuckAdsManager.adsController.doPeriodTimeGroupCanShow(duckAdsRuntimeItem.duckAdsPosItem)) {
                        DuckAdsManager.showAd(duckAdsRuntimeItem, listener);
                    }
                }

                @Override
                public void onAdClose() {
                    DuckAdsLog.log("vivo AdType:" + AdType + "  onAdClick");
                    bannerLayout.setVisibility(View.GONE);
                    bannerLayout.removeAllViews();
                    // Clears the reference without destroy, so a later hide finds null and does
                    // nothing.
                    mVivoBanner = null;
                }
            };

            String posId = DuckAdsManager.getDuckAdsBaseConfig().getPosId("vivo", AdType);
            AdParams.Builder builder = new AdParams.Builder(posId);
            // The SDK refreshes the banner every 15 seconds.
            builder.setRefreshIntervalSeconds(15);
            mVivoBanner = new UnifiedVivoBannerAd(ActivityUtils.getTopActivity(), builder.build(), bannerListener);
            mVivoBanner.loadAd();
            // Requires the container's parent to be a ScrollView whose params are
            // RelativeLayout.LayoutParams. A ClassCastException here reaches the catch after
            // loadAd has already been called.
            ScrollView scrollView = (ScrollView) bannerLayout.getParent();
            RelativeLayout.LayoutParams scrollViewlayoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
            String extraData = duckAdsRuntimeItem.getDuckAdsPosItem().getExtra_data();
            int x = 0, y = 0;
            // Example: extra data {"x":20,"y":40} gives leftMargin 20 and a top or bottom margin
            // of 40, in pixels. Empty data or missing keys give 0.
            if (!StringUtils.isEmpty(extraData)) {
                x = JsonUtils.getInt(extraData, "x", 0);
                y = JsonUtils.getInt(extraData, "y", 0);
            }

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bannerLayout.getLayoutParams();
            // display position 1 means top
            if (duckAdsRuntimeItem.getDuckAdsItem().getDisplayPos() == 1) {
                // Each branch removes the opposite rule first, since keeping both would pin the
                // ScrollView to both parent edges. Any display position other than 1 goes to the
                // bottom.
                scrollViewlayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                scrollViewlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.leftMargin = x;
                layoutParams.topMargin = y;
            } else {
                scrollViewlayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                scrollViewlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.leftMargin = x;
                layoutParams.bottomMargin = y;
            }
            // Reassigning the mutated params makes the container lay out again with the new
            // margins.
            bannerLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            DuckAdsLog.log(String.format("xiaomi banner exception = %s", e.toString()));
            if (DuckAdsManager.adsController.doPeriodTimeGroupCanShow(duckAdsRuntimeItem.duckAdsPosItem)) {
                DuckAdsManager.showAd(duckAdsRuntimeItem, listener);
            }
        }
    }

    /**
     * Clears the container and destroys the banner. Visibility is left unchanged, and exceptions
     * are ignored.
     */
    public static void hide(FrameLayout bannerLayout) {
        try {
            DuckAdsLog.log("vivo hide banner");
            // Only acts while a banner is tracked, so after onAdClose or an earlier hide it does
            // nothing.
            if (mVivoBanner != null) {
                bannerLayout.removeAllViews();
                mVivoBanner.destroy();
                mVivoBanner = null;
            }
        } catch (Exception e) {

        }
    }
}
