/*
 * Loads one vivo native express ad and adds it directly to a caller-supplied FrameLayout. show
 * dismisses any earlier dialog, clears the layout, sets its side margins by orientation, brings it
 * to the front and starts the load. The listener does the rest: onAdReady adds the view to the
 * layout, failure may route the item back to DuckAdsManager.showAd, and a click clears the layout
 * through hide. The static mAd and mDialog fields are shared by show, hide, showDialog and the
 * callbacks.
 */
package com.cyretro.plat.impl.vivo;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cyretro.api.AdsListenerType;
import com.cyretro.api.IDuckAdsListener;
import com.cyretro.sdk.DuckAdsLog;
import com.cyretro.sdk.DuckAdsManager;
import com.cyretro.sdk.DuckAdsRuntimeItem;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class FeedSplash {
    /**
     * The latest requested ad; hide clears the layout only while it is non-null.
     */
    private static UnifiedVivoNativeExpressAd mAd ;
    private static Dialog mDialog;
    private static String TAG = "FeedSplash";
    private static String AdType = "FeedSplash";

    public static void show(final DuckAdsRuntimeItem item, final IDuckAdsListener listener,final  FrameLayout splashLayout){
        try {
            DuckAdsLog.log("vivo FEEDSPLASH");
            //设置参数
            setconfig.setByType(AdType);
            if (mAd!=null){
                splashLayout.removeAllViews();
                 mAd = null;
            }
            // A dialog left from earlier is dismissed, but the reference is kept and hide never
            // clears it.
            if (mDialog!=null){
                mDialog.dismiss();
            }

            RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams)((ScrollView)splashLayout.getParent()).getLayoutParams();

             String extraData = item.getDuckAdsPosItem().getExtra_data();
             int x= StringUtils.isEmpty(extraData) ?0:  JsonUtils.getInt(extraData, "x", 0);
             int y= StringUtils.isEmpty(extraData) ?0:  JsonUtils.getInt(extraData, "y", 0);

            // 设置广告容器位置
            FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)splashLayout.getLayoutParams();

            // Side margins are 25% of screen width each side in landscape and 8% in portrait; a
            // 2400 px wide landscape screen gets 600 px each side.
            if (ScreenUtils.isLandscape()) {
                params.leftMargin =(int)(ScreenUtils.getScreenWidth()*0.25);
                params.rightMargin =(int)(ScreenUtils.getScreenWidth()*0.25);
            }else{
                params.leftMargin =(int)(ScreenUtils.getScreenWidth()*0.08);
                params.rightMargin =(int)(ScreenUtils.getScreenWidth()*0.08);
            }

            splashLayout.setLayoutParams(params);
            splashLayout.removeAllViews();

            // Raised above its siblings so the ad view added later in onAdReady draws on top.
            splashLayout.bringToFront();

            UnifiedVivoNativeExpressAdListener mNativeAdListener = new UnifiedVivoNativeExpressAdListener() {
                @Override
                public void onAdReady(VivoNativeExpressView ads) {
                    DuckAdsLog.log("vivo  onAdReady " );
                    if (ads != null) {
                        // The ad view is added with default layout params to the layout already
                        // positioned by show.
                        splashLayout.addView(ads);
                    }else{
                        DuckAdsLog.log("vivo  onAdReady view == null");
                    }
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    // The item goes back to DuckAdsManager.showAd only when the period-time group
                    // check for its position allows it.
                    if (DuckAdsManager.adsController.doPeriodTimeGroupCanShow(item.getDuckAdsPosItem())){
                        DuckAdsManager.showAd(item, listener);
                    }
                }


                @Override
                public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                    // hide removes the ad view and drops mAd; a dialog, if one exists, is then
                    // dismissed without clearing mDialog.
                    hide(splashLayout);
                    DuckAdsManager.reportEvent("vivo", AdType, true);
                    DuckAdsLog.log("vivo FEEDINTERSTITIAL click");
                    if(mDialog!=null){
                        mDialog.dismiss();
                    }
                }

                @Override
                public void onAdShow(VivoNativeExpressView ads) {
                    DuckAdsManager.reportEvent("vivo", AdType, false);
                    listener.onAdsCurrentState(AdsListenerType.OnShow.getIndex());
                }

                @Override
                public void onAdClose(VivoNativeExpressView ads) {
                    DuckAdsLog.log("vivo FEEDINTERSTITIAL close");
                    // Close notifies the manager and dismisses any dialog, keeping the mDialog
                    // reference.
                    DuckAdsManager.notifyAdClosed(item);
                    if (mDialog!=null){
                        mDialog.dismiss();
                    }
                }

            };

            // The position id is looked up under the vivo platform and the "FeedSplash" type.
            String posId = DuckAdsManager.getDuckAdsBaseConfig().getPosId("vivo", AdType);
            AdParams.Builder builder = new AdParams.Builder(posId);
            builder.setVideoPolicy(1); // 请查看VideoPolicy参数的说明，设置视频的播放策略
            AdParams adParams = builder.build();
            mAd = new UnifiedVivoNativeExpressAd(ActivityUtils.getTopActivity(), adParams, mNativeAdListener);
            mAd.loadAd();

        }
        catch (Exception exception){
            DuckAdsLog.log(String.format("  FEEDINTERSTITIAL exception = %s" ,exception.toString()));
            if (DuckAdsManager.adsController.doPeriodTimeGroupCanShow(item.getDuckAdsPosItem())){
                DuckAdsManager.showAd(item, listener);
            }
        }
    }

    /**
     * Touches only the layout and mAd; any dialog is left as it is, and exceptions are swallowed.
     */
    public static void hide(final  FrameLayout splashLayout){
        try {
            DuckAdsLog.log("vivo hide FEEDINTERSTITIAL");
            if (mAd != null) {
                splashLayout.removeAllViews();
                mAd = null;

            }

    }catch (Exception e){

    }
    }

    /**
     * Wraps the ad view in a non-cancelable dialog on the top activity, with a logging-only media
     * listener and a 0.88 scale on both axes.
     */
    private static void showDialog(VivoNativeExpressView ads) {
        MediaListener mMediaListener = new MediaListener() {
            @Override
            public void onVideoCompletion() {
                DuckAdsLog.log("vivo AdType:"+AdType+"  onVideoCompletion");
            }
            @Override
            public void onVideoStart() {
                DuckAdsLog.log("vivo AdType:"+AdType+"  onVideoStart");
            }
            @Override
            public void onVideoPause() {
                DuckAdsLog.log("vivo AdType:"+AdType+"  onVideoPause");
            }
            @Override
            public void onVideoError(VivoAdError adError) {
                DuckAdsLog.log("vivo AdType:"+AdType+"  onVideoError"+adError.getCode()+"  "+adError.toString());
            }
            @Override
            public void onVideoPlay() {
                DuckAdsLog.log("vivo AdType:"+AdType+"  onVideoPlay");
            }
            @Override
            public void onVideoCached() {
                DuckAdsLog.log("vivo AdType:"+AdType+"  onVideoCached");
            }
        };

        DuckAdsLog.log("vivo NativeInLine showDialog FEEDINTERSTITIAL");

        // The old dialog is dismissed before the field is overwritten so it does not stay on
        // screen with nothing holding it.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        ads.setMediaListener(mMediaListener);
        mDialog = new Dialog(ActivityUtils.getTopActivity());
        // Not cancelable, so back presses and outside touches leave it open; only a dismiss call
        // closes it.
        mDialog.setCancelable(false);

        //设置伸缩
        ads.setScaleX(0.88f);
        ads.setScaleY(0.88f);

        // The scale shrinks only the drawing around the view's centre; layout still measures the
        // full WRAP_CONTENT size.
        FrameLayout.LayoutParams relParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);

        mDialog.setContentView(ads, relParams);

        // The transparent colour hides the default dialog background.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Shown only after the content and the transparent window background are set.
        mDialog.show();

    }


}
