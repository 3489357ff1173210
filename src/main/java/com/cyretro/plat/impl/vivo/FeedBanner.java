/*
 * Loads one vivo native express ad and places it in a caller-supplied FrameLayout as a banner at
 * the top or bottom of the screen. show clears the container, drops the previous ad and starts a
 * load with an anonymous listener. It then positions the container from the item's display
 * position and extra data. The listener drives the rest: onAdReady hands the view to showInBanner,
 * failure hides the container and may route the item back to DuckAdsManager.showAd, and click or
 * close clear it again. The static mAd field is the state shared between show and hide.
 */
package com.cyretro.plat.impl.vivo;

import android.view.View;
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
import com.vivo.unionsdk.utils.DensityUtil;

public class FeedBanner {
    /**
     * Holds the ad from the most recent show; hide clears the container only while this is
     * non-null.
     */
    private static UnifiedVivoNativeExpressAd mAd;
    private static String AdType = "FeedBanner";

   public  static void show(final DuckAdsRuntimeItem item, final IDuckAdsListener listener, final FrameLayout bannerLayout){
       try{
           DuckAdsLog.log("vivo "+AdType);
           //设置参数
           setconfig.setByType(AdType);

           bannerLayout.removeAllViews();
           if (mAd != null) {
               mAd = null;
           }

           UnifiedVivoNativeExpressAdListener nativeAdListener = new UnifiedVivoNativeExpressAdListener() {

               /**
                * 广告加载成功，只有加载成功后才能调用显示
                */
               @Override
               public void onAdReady(VivoNativeExpressView ads) {
                   /**
                    *建议开发者在该方法回调后再进行广告的渲染展示
                    */
                   if (ads != null) {
                       showInBanner(ads,bannerLayout);
                   }
               }

               @Override
               public void onAdFailed(VivoAdError vivoAdError) {
                   bannerLayout.setVisibility(View.GONE);
                   bannerLayout.removeAllViews();
                   DuckAdsLog.log("vivo AdType:"+AdType+"  onAdFailed  code:" + vivoAdError.getCode() + ", msg:" + vivoAdError.getMsg());
                   // The item goes back to DuckAdsManager.showAd only when the period-time group
                   // check for this position still allows a show.
                   if (DuckAdsManager.adsController.doPeriodTimeGroupCanShow(item.getDuckAdsPosItem())){
                       DuckAdsManager.showAd(item, listener);
                   }
               }
               /**
                * 广告点击
                */
               @Override
               public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                   // hide removes the banner view and drops mAd before the click is reported;
                   // reportEvent takes true for a click here and false for an impression in
                   // onAdShow.
                   hide(bannerLayout);
                   DuckAdsManager.reportEvent("vivo", AdType, true);
                   DuckAdsLog.log("vivo AdType:"+AdType+"  onAdClick");
               }
               /**
                * 广告曝光
                */
               @Override
               public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                   DuckAdsLog.log("vivo AdType:"+AdType+"  onAdShow");
                   DuckAdsManager.reportEvent("vivo", AdType, false);
                   listener.onAdsCurrentState(AdsListenerType.OnShow.getIndex());
               }

               /**
                * 广告关闭
                */
               @Override
               public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                   DuckAdsLog.log("vivo AdType:"+AdType+"  close");
                   DuckAdsManager.notifyAdClosed(item);
                   bannerLayout.setVisibility(View.GONE);
                   bannerLayout.removeAllViews();
               }
           };

           // The position id is looked up by platform name and this class's type string, so it
           // must be configured under "FeedBanner" for vivo.
           String posId = DuckAdsManager.getDuckAdsBaseConfig().getPosId("vivo", AdType);
           AdParams.Builder builder = new AdParams.Builder(posId);
           builder.setVideoPolicy(1); // 请查看VideoPolicy参数的说明，设置视频的播放策略
           AdParams adParams = builder.build();
           mAd = new UnifiedVivoNativeExpressAd(ActivityUtils.getTopActivity(), adParams, nativeAdListener);
           mAd.loadAd();
           // The container's parent is cast to ScrollView and its params to RelativeLayout params;
           // a parent of another kind throws here and lands in the catch, which logs and may
           // re-route the item.
           RelativeLayout.LayoutParams  relParams = (RelativeLayout.LayoutParams)((ScrollView)bannerLayout.getParent()).getLayoutParams();
           String extraData = item.getDuckAdsPosItem().getExtra_data();
           // Offsets come from the keys x and y in the extra data JSON and default to 0 when the
           // string is empty or a key is missing; {"x":20,"y":40} with a bottom position gives
           // leftMargin 20 and bottomMargin 40.
           int x= StringUtils.isEmpty(extraData) ?0:  JsonUtils.getInt(extraData, "x", 0);
           int y= StringUtils.isEmpty(extraData) ?0:  JsonUtils.getInt(extraData, "y", 0);

           // 设置广告容器位置
           FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)bannerLayout.getLayoutParams();
           // Display position 1 pins the ScrollView to the top and uses y as the top margin; any
           // other value pins it to the bottom. The opposite rule is removed first so both are
           // never set together.
           if (item.getDuckAdsItem().getDisplayPos() == 1) { // 顶部
               relParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
               relParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
               params.leftMargin = x;
               params.topMargin =y;
           } else { // 底部
               relParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
               relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
               params.leftMargin = x;
               params.bottomMargin = y;
           }
           // In landscape both side margins become a quarter of the screen width and replace x: on
           // a 1920 px wide screen that is 480 px each side, leaving a 960 px band.
           if (ScreenUtils.isLandscape()) {
               params.leftMargin =(int)(ScreenUtils.getScreenWidth()*0.25);
               params.rightMargin =(int)(ScreenUtils.getScreenWidth()*0.25);
           }

           bannerLayout.setLayoutParams(params);

           bannerLayout.removeAllViews();

           bannerLayout.bringToFront();
       }catch (Exception exception){
           DuckAdsLog.log("vivo AdType:" + AdType + "  exception ="+ exception.toString());
           if (DuckAdsManager.adsController.doPeriodTimeGroupCanShow(item.getDuckAdsPosItem())){
               DuckAdsManager.showAd(item, listener);
           }
       }
    }


    /**
     * Runs from onAdReady: it attaches a logging-only media listener, shrinks the ad vertically,
     * makes the container visible and adds the view as its only child.
     */
    private static void showInBanner(VivoNativeExpressView ads, FrameLayout bannerLayout) {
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

        DuckAdsLog.log("vivo AdType:"+AdType+"  showDialog2");

        ads.setMediaListener(mMediaListener);

        //设置伸缩
        ads.setScaleY(0.7f);

        // setScaleY(0.7) scales only the drawing, around the view's centre, while layout still
        // reserves the full WRAP_CONTENT height; the -10 dp bottom margin is converted to pixels
        // for the top activity's density.
        FrameLayout.LayoutParams relParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerLayout.setVisibility(View.VISIBLE);
        bannerLayout.removeAllViews();
        relParams.bottomMargin= DensityUtil.dip2px(ActivityUtils.getTopActivity(),-10);
        bannerLayout.addView(ads,relParams);
  }


    /**
     * Acts only while mAd is set, so a second call just logs; any exception is swallowed.
     */
    public static void hide(final FrameLayout bannerLayout){
        try {
            DuckAdsLog.log("vivo hide FeedBanner");
            if (mAd != null) {
                bannerLayout.removeAllViews();
                mAd = null;
            }
        }catch (Exception e){

        }
    }
}
