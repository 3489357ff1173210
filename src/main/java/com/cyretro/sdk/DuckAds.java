/*
 * Base class for a platform adapter, which DuckAdsManager.showAd dispatches to by the source's ad
 * type. applicationInit stores the application, inits utilcode's Utils and hands this adapter to
 * DuckAdsManager.init, which reads the settings asset. It must run before any show, since showAd
 * uses the adapter and controller it sets. The splash and main init methods store the current
 * activity, which subclasses read through getActivity.
 */
package com.cyretro.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.cyretro.api.IDuckAdsListener;

/**
 * Base of a platform adapter. The host creates one, calls its init methods from its application,
 * splash and main activity, and shows positions through DuckAdsManager.
 */
public abstract class DuckAds {
    /**
     * Holds the activity passed last, so mainActivityInit replaces the splash activity.
     */
    private Activity activity;

    public void applicationInit(Context context) {
        // Keeps the application context rather than the caller's context in the static field.
        DuckAdsManager.app = (Application) context.getApplicationContext();
        Utils.init(DuckAdsManager.app);
        // Comes after Utils.init because DuckAdsManager.init reads the settings asset through
        // ResourceUtils, which uses the app given to Utils.
        DuckAdsManager.init(this);
    }

    public void splashActivityInit(Activity activity) {
        this.activity = activity;
    }

    public void mainActivityInit(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public abstract void showBanner(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener);

    public abstract void hideBanner();

    /**
     * showAd routes the "Inline" ad type here.
     */
    public abstract void showInterstitial(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener);

    public abstract void showReward(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener);

    public abstract void showFullScreen(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener);

    public abstract void showSplashAd(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener);

    public abstract void showFeed(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener);

    public abstract void showNativeIcon(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener);

    public abstract void showFeedSplash(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener);

    public abstract void showPrivacyIcon();

    public abstract void showFeedBanner(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener);

    public abstract void showFeedInterstitial(DuckAdsRuntimeItem duckAdsRuntimeItem, IDuckAdsListener listener);

    public abstract void showExit();
}
