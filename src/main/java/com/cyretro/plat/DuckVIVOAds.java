/*
 * Connects the shared DuckAds lifecycle and show calls to the vivo ad and union SDKs. Splash
 * activity init overlays a splash container on the activity's content and starts ad SDK init with
 * the vivo app key. Main activity init logs into the union SDK, overlays banner, splash and feed
 * containers, and keeps them in the public layout fields. Each show method passes the runtime item
 * and listener to a helper in impl.vivo, adding the matching container. Show calls that take a
 * container therefore need an earlier activity init to have set the field.
 */
package com.cyretro.plat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.cyretro.api.IDuckAdsListener;
import com.cyretro.plat.impl.vivo.Banner;
import com.cyretro.plat.impl.vivo.FeedBanner;
import com.cyretro.plat.impl.vivo.FeedInterstitial;
import com.cyretro.plat.impl.vivo.FeedSplash;
import com.cyretro.plat.impl.vivo.FullScreenVideo;
import com.cyretro.plat.impl.vivo.Interstitial;
import com.cyretro.plat.impl.vivo.NativeIcon;
import com.cyretro.plat.impl.vivo.PrivacyIcon;
import com.cyretro.plat.impl.vivo.RewardVideo;
import com.cyretro.plat.impl.vivo.Splash;
import com.cyretro.sdk.DuckAds;
import com.cyretro.sdk.DuckAdsLog;
import com.cyretro.sdk.DuckAdsManager;
import com.cyretro.sdk.DuckAdsRuntimeItem;
import com.cyretro.vivo.R;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class DuckVIVOAds extends DuckAds {
    /**
     * Set only by the activity init methods and reassigned on each init, so they point into
     * whichever activity was initialised last; null before any init.
     */
    public FrameLayout bannerLayout, splashLayout, feedInterstitalLayout;

    @Override
    public void applicationInit(Context context) {
        super.applicationInit(context);
        DuckAdsManager.markOK("vivo");
        DuckAdsLog.log("vivo  application init");
    }

    @Override
    public void splashActivityInit(Activity activity) {
        super.splashActivityInit(activity);
        // With a null root the layout's root attributes are not applied as parent params; addView
        // then attaches the view on top of whatever the content view already holds.
        @SuppressLint("InflateParams") View views = LayoutInflater.from(getActivity()).inflate(R.layout.vivo_splash, null);
        ViewGroup viewgroup = getActivity().findViewById(android.R.id.content);
        viewgroup.addView(views);

        splashLayout = views.findViewById(R.id.vivo_splash_container);
        // Ad SDK init is started only from here, so it runs once per splash activity init and
        // never from main activity init.
        login();
        DuckAdsLog.log("vivo splash init");
    }

    /**
     * Builds the ad config from the vivo app key in the base config. The custom controller allows
     * location, phone state, personalised recommendations and external writes, but returns null
     * for both location and IMEI. Init uses the application object rather than an activity.
     */
    private void login() {
        String appKey = DuckAdsManager.getDuckAdsBaseConfig().getPlatAppKey("vivo");
        final VAdConfig vAdConfig = new VAdConfig.Builder()
                .setMediaId(appKey)
                .setDebug(true)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }
                })
                .build();

        VivoAdManager.getInstance().init(DuckAdsManager.app, vAdConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("SDKInit", "suceess");
                // Privacy agreement is reported only after init succeeds, against whatever
                // activity is on top when the callback runs; failure is only logged.
                VivoUnionSDK.onPrivacyAgreed(ActivityUtils.getTopActivity());
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.e("SDKInit", "failed: " + vivoAdError.toString());
            }
        });

    }

    @Override
    @SuppressLint("MissingInflatedId")
    public void mainActivityInit(Activity activity) {
        super.mainActivityInit(activity);
        // Uses the top activity from ActivityUtils rather than the activity parameter.
        VivoUnionSDK.login(ActivityUtils.getTopActivity());

        //banner bind
        @SuppressLint("InflateParams") View banner = LayoutInflater.from(getActivity()).inflate(R.layout.vivo_banner, null);
        ViewGroup viewgroupBanner = getActivity().findViewById(android.R.id.content);
        viewgroupBanner.addView(banner);
        bannerLayout = banner.findViewById(R.id.vivo_bannerContainer);

        //splash bind
        @SuppressLint("InflateParams") View views = LayoutInflater.from(getActivity()).inflate(R.layout.vivo_splash, null);
        viewgroupBanner.addView(views);

        //feed banner bind
        @SuppressLint("InflateParams") View feedAd = LayoutInflater.from(getActivity()).inflate(R.layout.vivo_feed, null);
        viewgroupBanner.addView(feedAd);
        feedInterstitalLayout = feedAd.findViewById(R.id.vivo_feedInlineContainer);

        // Overwrites the container set during splash activity init, so later splash and
        // feed-splash calls render in the main activity.
        splashLayout = views.findViewById(R.id.vivo_splash_container);

        showPrivacyIcon();

        DuckAdsLog.log("vivo  main activity init");
    }

    @Override
    public void showBanner(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener) {
        // Banner.show casts the container's parent to a ScrollView with RelativeLayout params, so
        // vivo_banner must nest the container that way; otherwise its exception fallback runs.
        Banner.show(duckAdsRuntimeItem, listener, bannerLayout);
    }

    @Override
    public void hideBanner() {
        Banner.hide(bannerLayout);
    }


    @Override
    public void showInterstitial(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener) {
        Interstitial.show(duckAdsRuntimeItem, listener);
    }

    @Override
    public void showReward(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener) {
        RewardVideo.show(duckAdsRuntimeItem, listener);
    }

    @Override
    public void showFullScreen(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener) {
        FullScreenVideo.show(duckAdsRuntimeItem, listener);
    }

    @Override
    public void showSplashAd(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener) {
        // Splash and feed splash both render into the same splashLayout.
        Splash.show(duckAdsRuntimeItem, listener, splashLayout);
    }

    @Override
    public void showFeed(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener) {
        try {
            DuckAdsLog.log("vivo feed");
        } catch (Exception e) {
            DuckAdsLog.log(String.format("vivo feed exception = %s", e.toString()));
            DuckAdsManager.showAd(duckAdsRuntimeItem, listener);
        }
    }

    @Override
    public void showNativeIcon(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener) {
        NativeIcon.show(duckAdsRuntimeItem, listener);
    }

    public void showFeedFloat(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener) {

    }

    public void showFeedSplash(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener) {
        FeedSplash.show(duckAdsRuntimeItem, listener, splashLayout);
    }

    private FrameLayout.LayoutParams bannerLayoutParam() {
        int widthDp = 300;
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, getActivity().getResources().getDisplayMetrics());
        int height = Math.round(width / 6.4f);
        return new FrameLayout.LayoutParams(width, height);
    }

    private FrameLayout.LayoutParams nativeIconParam(int widthDp, int heightDp) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, getActivity().getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, getActivity().getResources().getDisplayMetrics());
        return new FrameLayout.LayoutParams(width, height);
    }

    @Override
    public void showPrivacyIcon() {
        PrivacyIcon.show();
    }

    @Override
    public void showFeedBanner(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener) {
        // Feed banners share bannerLayout with plain banners.
        FeedBanner.show(duckAdsRuntimeItem, listener, bannerLayout);
    }

    @Override
    public void showFeedInterstitial(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener) {
        // The feed container is only set by main activity init.
        FeedInterstitial.show(duckAdsRuntimeItem, listener, feedInterstitalLayout);
    }

    @Override
    public void showExit() {
        // Cancel leaves the app running. Confirm closes the app through AppUtils.exitApp.
        VivoUnionSDK.exit(ActivityUtils.getTopActivity(), new VivoExitCallback() {
            @Override
            public void onExitCancel() {

            }

            @Override
            public void onExitConfirm() {
                AppUtils.exitApp();
            }
        });
    }
}
