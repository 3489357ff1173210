package com.cyretro.sdk;

import android.app.Application;

import com.blankj.utilcode.util.ResourceUtils;
import com.cyretro.api.IDuckAdsListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the platform adapter of this app build and its settings, and shows positions through it.
 */
public class DuckAdsManager {
    private static final String SETTINGS = "duckads_config.json";
    public static Application app;
    public static DuckAdsController adsController;
    private static DuckAds duckAds;
    private static final Set<String> okPlats = new HashSet<>();

    static void init(DuckAds ads) {
        duckAds = ads;
        try {
            adsController = new DuckAdsController(new JSONObject(ResourceUtils.readAssets2String(SETTINGS)));
        } catch (JSONException e) {
            throw new IllegalStateException("bad settings " + SETTINGS, e);
        }
    }

    /**
     * Marks a platform usable: sources of other platforms are passed over.
     */
    public static void markOK(String plat) {
        okPlats.add(plat);
    }

    public static DuckAdsBaseConfig getDuckAdsBaseConfig() {
        return adsController.baseConfig;
    }

    public static void reportEvent(String plat, String adType, boolean click) {
        DuckAdsLog.log(String.format("report %s %s %s", plat, adType, click ? "click" : "impression"));
    }

    /**
     * Moves the item to its next usable source and shows it through the adapter. With no source
     * left nothing is shown.
     */
    public static void showAd(DuckAdsRuntimeItem item, IDuckAdsListener listener) {
        item.listener = listener;
        List<DuckAdsItem> items = item.duckAdsPosItem.items;
        do {
            item.index++;
        } while (item.index < items.size() && !okPlats.contains(items.get(item.index).plat));
        if (item.index >= items.size()) {
            DuckAdsLog.log("no source left for " + item.duckAdsPosItem.name);
            return;
        }
        String adType = item.getDuckAdsItem().adType;
        switch (adType) {
            case "Banner":
                duckAds.showBanner(item, listener);
                break;
            case "FeedBanner":
                duckAds.showFeedBanner(item, listener);
                break;
            case "Inline":
                duckAds.showInterstitial(item, listener);
                break;
            case "FeedInterstitial":
                duckAds.showFeedInterstitial(item, listener);
                break;
            case "RewardedVideo":
                duckAds.showReward(item, listener);
                break;
            case "FullScreenVideo":
                duckAds.showFullScreen(item, listener);
                break;
            case "Splash":
                duckAds.showSplashAd(item, listener);
                break;
            case "FeedSplash":
                duckAds.showFeedSplash(item, listener);
                break;
            case "NativeIcon":
                duckAds.showNativeIcon(item, listener);
                break;
            case "Feed":
                duckAds.showFeed(item, listener);
                break;
            default:
                DuckAdsLog.log("unknown ad type " + adType);
        }
    }

    /**
     * An ad of the item has closed.
     */
    public static void ShowAd(DuckAdsRuntimeItem item) {
        notifyAdClosed(item);
    }

    /**
     * Tells the listener that the item was shown with that its ad has closed (state 3).
     */
    public static void notifyAdClosed(DuckAdsRuntimeItem item) {
        DuckAdsLog.log(item.duckAdsPosItem.name + " closed");
        item.listener.onAdsCurrentState(3);
    }
}
