/*
 * Tests the vivo adapter through the calls a game makes. Each test starts from applicationInit
 * with the settings asset, and some first swap in settings built from JSON fragments. They then
 * run the splash and main activity inits and show a position through DuckAdsManager.showAd. A
 * shared listener appends each state to a list, which the tests compare in order. idle drains the
 * main looper after each step so posted loads and callbacks have run, and ShadowAppUtils turns an
 * app exit into a flag the exit tests read.
 */
package com.cyretro.plat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyretro.api.IDuckAdsListener;
import com.cyretro.plat.impl.vivo.FeedInterstitial;
import com.cyretro.sdk.DuckAdsController;
import com.cyretro.sdk.DuckAdsManager;
import com.cyretro.sdk.DuckAdsRuntimeItem;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each feature driven as the game drives it: the adapter's init methods, then DuckAdsManager.showAd. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppUtils.class, instrumentedPackages = "com.blankj.utilcode.util")
public class DuckVIVOAdsTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets its own
     * adapter and state list.
     */
    private final DuckVIVOAds ads = new DuckVIVOAds();
    private final List<Integer> states = new ArrayList<>();
    /**
     * Records each reported state in order, so assertStates checks both the values and their
     * sequence.
     */
    private final IDuckAdsListener listener = states::add;
    private Activity main;

    @Before
    public void applicationInit() {
        // The flag is static and lives across tests in the same JVM, so it is reset before each
        // one.
        ShadowAppUtils.exited = false;
        // Also builds a new DuckAdsManager.adsController from the asset, undoing settings a
        // previous test swapped in.
        ads.applicationInit(RuntimeEnvironment.getApplication());
    }

    private void startGame() {
        ads.splashActivityInit(Robolectric.buildActivity(Activity.class).setup().get());
        main = Robolectric.buildActivity(Activity.class).setup().get();
        ads.mainActivityInit(main);
        // Lets work posted during the inits run, such as the SDK init result the splash test reads
        // from the log.
        idle();
    }

    /** Settings with vivo's ids (inner JSON of "vivo") and the positions (inner JSON). */
    private static void settings(String vivo, String positions) throws Exception {
        // Replaces only the controller; the adapter stays as applicationInit left it. org.json
        // accepts unquoted keys and single-quoted strings. For example,
        // settings("app_key:'m',pos_ids:{}", "") gives
        // {plats:{vivo:{app_key:'m',pos_ids:{}}},positions:{}}.
        DuckAdsManager.adsController = new DuckAdsController(
                new JSONObject("{plats:{vivo:{" + vivo + "}},positions:{" + positions + "}}"));
    }

    private DuckAdsRuntimeItem show(String position) {
        // A new runtime item per call, so the source search starts again from the position's first
        // source.
        DuckAdsRuntimeItem item = new DuckAdsRuntimeItem(DuckAdsManager.adsController.getDuckAdsPosItem(position));
        DuckAdsManager.showAd(item, listener);
        idle();
        return item;
    }

    /** Runs what is due on the main looper; a load that keeps rescheduling itself fails here. */
    private static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs one task at a time until the looper reports idle, capped at 100 so the loop ends
        // even if tasks keep coming.
        for (int i = 0; i < 100 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue("main looper keeps getting work", looper.isIdle());
    }

    private static View find(View root, String text) {
        // contentEquals compares the CharSequence, which may be a Spannable rather than a String,
        // so String.equals would miss it.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth first with children in index order; with two views of the same text, the first in
        // that order is returned.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(View root, String text) {
        // find returns null when no TextView shows the text, so a missing button fails the test
        // with a NullPointerException.
        find(root, text).performClick();
        idle();
    }

    private static View latestDialog() {
        // The decor view of the latest dialog, so find can search the ad views inside it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void clickAlert(int button) {
        // Takes an AlertDialog button constant such as BUTTON_POSITIVE, clicks it on the latest
        // alert, then idles so its handler's posted work runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private void assertStates(Integer... expected) {
        // Compares the whole list, so an extra or missing state fails too; assertStates() with no
        // arguments expects that nothing was reported.
        assertEquals(Arrays.asList(expected), states);
    }

    @Test
    public void applicationInitLoadsTheSettings() {
        // The @Before method has already run applicationInit, so the application and the asset's
        // vivo app key are in place.
        assertSame(RuntimeEnvironment.getApplication(), DuckAdsManager.app);
        assertEquals("vivo-media-id", DuckAdsManager.getDuckAdsBaseConfig().getPlatAppKey("vivo"));
    }

    @Test
    public void splashActivityInitAddsTheSplashContainerAndInitsTheSdk() throws Exception {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        ads.splashActivityInit(splash);
        idle();
        // The splash container hangs in the splash activity's view tree.
        assertSame(splash.getWindow().getDecorView(), ads.splashLayout.getRootView());
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(0).msg);

        // An empty app key makes VivoAdManager.init call failed, so the second init's SDKInit line
        // starts with "failed".
        settings("app_key:'',pos_ids:{}", "");
        ads.splashActivityInit(splash);
        idle();
        assertTrue(ShadowLog.getLogsForTag("SDKInit").get(1).msg.startsWith("failed"));
    }

    @Test
    public void mainActivityInitAddsTheContainersAndThePrivacyIcon() {
        startGame();
        View root = main.getWindow().getDecorView();
        // After mainActivityInit, all three containers hang in the main activity's tree, and the
        // asset's config yields a Privacy icon.
        assertSame(root, ads.bannerLayout.getRootView());
        assertSame(root, ads.splashLayout.getRootView());
        assertSame(root, ads.feedInterstitalLayout.getRootView());
        assertNotNull(find(root, "Privacy"));
    }

    @Test
    public void privacyDialogAgreeKeepsTheGameDeclineExits() {
        startGame();
        View icon = find(main.getWindow().getDecorView(), "Privacy");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
        // The icon's left and top margins in a FrameLayout hold its x and y, here 20 and 300.
        assertEquals(20, params.leftMargin);
        assertEquals(300, params.topMargin);

        icon.performClick();
        // Agreeing keeps the activity and the app running, and the icon can be clicked again
        // afterwards.
        clickAlert(AlertDialog.BUTTON_POSITIVE);
        assertFalse(main.isFinishing());
        assertFalse(ShadowAppUtils.exited);

        icon.performClick();
        // Declining both finishes the main activity and calls AppUtils.exitApp, seen through the
        // shadow's flag.
        clickAlert(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
        assertTrue(ShadowAppUtils.exited);
    }

    @Test
    public void noPrivacyButtonConfigNoIcon() throws Exception {
        // A vivo entry with only app_key and pos_ids gives no Privacy icon.
        settings("app_key:'m',pos_ids:{}", "");
        startGame();
        assertNull(find(main.getWindow().getDecorView(), "Privacy"));
    }

    @Test
    public void bannerShowsAtTheBottomWithItsOffsetAndHides() {
        startGame();
        show("Banner");
        assertStates(2);
        assertEquals(View.VISIBLE, ads.bannerLayout.getVisibility());
        assertNotNull(find(ads.bannerLayout, "Ad"));
        // The container's parent has RelativeLayout params, so an align rule sets its vertical
        // place; the asset's Banner goes to the bottom with a bottom margin of 10.
        RelativeLayout.LayoutParams scroll = (RelativeLayout.LayoutParams) ((View) ads.bannerLayout.getParent()).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, scroll.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(10, ((FrameLayout.LayoutParams) ads.bannerLayout.getLayoutParams()).bottomMargin);

        ads.hideBanner();
        // hideBanner removes the banner view, leaving the container empty.
        assertEquals(0, ads.bannerLayout.getChildCount());
    }

    @Test
    public void bannerShownAgainOrHiddenWhileLoadingIsDestroyed() {
        startGame();
        DuckAdsRuntimeItem item = new DuckAdsRuntimeItem(DuckAdsManager.adsController.getDuckAdsPosItem("Banner"));
        // Calls showBanner directly, bypassing showAd's source search, so the same item is shown
        // twice before the looper runs; only one banner must remain.
        ads.showBanner(item, listener);
        ads.showBanner(item, listener);
        idle();
        assertEquals(1, ads.bannerLayout.getChildCount());

        ads.showBanner(item, listener);
        // Hiding while the load is still pending leaves no banner once it runs, and the container
        // GONE.
        ads.hideBanner();
        idle();
        assertEquals(0, ads.bannerLayout.getChildCount());
        assertEquals(View.GONE, ads.bannerLayout.getVisibility());
    }

    @Test
    public void bannerAtTheTopTakesXAndYAsLeftAndTopMargins() throws Exception {
        // display_pos 1 selects the top: the parent aligns to the top, and extra_data's x 5 and y
        // 7 become the left and top margins.
        settings("app_key:'m',pos_ids:{Banner:'b'}",
                "Banner:{extra_data:{x:5,y:7},items:[{plat:'vivo',ad_type:'Banner',display_pos:1}]}");
        startGame();
        show("Banner");
        RelativeLayout.LayoutParams scroll = (RelativeLayout.LayoutParams) ((View) ads.bannerLayout.getParent()).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, scroll.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ads.bannerLayout.getLayoutParams();
        assertEquals(5, params.leftMargin);
        assertEquals(7, params.topMargin);
    }

    @Test
    public void feedBannerShowsInTheBannerContainerAndCloses() {
        startGame();
        show("FeedBanner");
        assertStates(2);
        click(ads.bannerLayout, "Close");
        // Closing the feed banner reports 3, then hides and empties the banner container.
        assertStates(2, 3);
        assertEquals(View.GONE, ads.bannerLayout.getVisibility());
        assertEquals(0, ads.bannerLayout.getChildCount());
    }

    @Test
    public void interstitialIsReadyShowsAndCloses() {
        startGame();
        show("Interstitial");
        // The interstitial reports 0 when loaded, then 2 when shown; closing its dialog adds 3.
        assertStates(0, 2);
        click(latestDialog(), "Close");
        assertStates(0, 2, 3);
    }

    @Test
    public void feedInterstitialShowsInItsDialogAndClosesOrHides() {
        startGame();
        show("FeedInterstitial");
        assertStates(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(latestDialog(), "Close");
        assertStates(2, 3);
        assertFalse(dialog.isShowing());

        show("FeedInterstitial");
        dialog = ShadowDialog.getLatestDialog();
        // Dismisses the second feed interstitial's dialog with no close click.
        FeedInterstitial.hide(ads.feedInterstitalLayout);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rewardedVideoShowsRewardsAndCloses() {
        startGame();
        show("Reward");
        assertStates(2);
        click(latestDialog(), "Close");
        // The reward state 4 comes before closed (3).
        assertStates(2, 4, 3);
    }

    @Test
    public void rewardedVideoThatFailsToLoadSendsOnError() throws Exception {
        // vivo has no RewardedVideo pos id here, so the load fails and only OnError (1) is
        // reported.
        settings("app_key:'m',pos_ids:{}", "Reward:{items:[{plat:'vivo',ad_type:'RewardedVideo'}]}");
        startGame();
        show("Reward");
        assertStates(1);
    }

    @Test
    public void fullScreenVideoShowsAndCloses() {
        startGame();
        show("FullScreenVideo");
        assertStates(2);
        click(latestDialog(), "Close");
        assertStates(2, 3);
    }

    @Test
    public void splashShowsUntilItsTimeIsOver() {
        startGame();
        show("Splash");
        assertStates(2);
        assertNotNull(find(ads.splashLayout, "Ad"));
        // Moving the clock five seconds on ends the splash with state 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertStates(2, 3);
    }

    @Test
    public void splashEndsWithStateThreeOnSkipAndOnFailure() throws Exception {
        startGame();
        show("Splash");
        click(ads.splashLayout, "Skip");
        assertStates(2, 3);

        // Cleared so the second part checks only its own states.
        states.clear();
        // Splash has no pos id here, so its load fails. The expected states show that a failed
        // splash ends with 3 alone, with no shown state from the FeedSplash source after it.
        settings("app_key:'m',pos_ids:{FeedSplash:'f'}",
                "Splash:{items:[{plat:'vivo',ad_type:'Splash'},{plat:'vivo',ad_type:'FeedSplash'}]}");
        show("Splash");
        assertStates(3);
        assertEquals(0, ads.splashLayout.getChildCount());
    }

    @Test
    public void feedSplashShowsInTheSplashContainerAndCloses() {
        startGame();
        show("FeedSplash");
        assertStates(2);
        click(ads.splashLayout, "Close");
        assertStates(2, 3);
    }

    @Test
    public void nativeIconFloatsOverTheGameUntilClosed() {
        startGame();
        show("NativeIcon");
        assertStates(2);
        ViewGroup content = main.findViewById(android.R.id.content);
        // Closing the icon removes the ad from the content frame; no closed state is checked.
        click(content, "Close");
        assertNull(find(content, "Ad"));
    }

    @Test
    public void exitDialogCancelStaysConfirmExits() {
        startGame();
        ads.showExit();
        // Cancelling the exit dialog leaves the app running; confirming it exits.
        clickAlert(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowAppUtils.exited);
        ads.showExit();
        clickAlert(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowAppUtils.exited);
    }

    @Test
    public void failedLoadFallsBackOnceToTheNextSource() throws Exception {
        // showAd passes over the xiaomi source unless that platform was marked with markOK.
        // FullScreenVideo has no vivo pos id, so its load fails and the fallback reaches the vivo
        // Inline source, which reports 0 then 2.
        settings("app_key:'m',pos_ids:{Inline:'i'}",
                "Interstitial:{items:[{plat:'xiaomi',ad_type:'Inline'},{plat:'vivo',ad_type:'FullScreenVideo'},"
                        + "{plat:'vivo',ad_type:'Inline'}]}");
        startGame();
        show("Interstitial");
        assertStates(0, 2);
    }

    private static String time(int minute) {
        // Adding 1440 before the modulo wraps offsets past either end of the day. For example, now
        // 3 with offset -5 gives (-2 + 1440) % 1440 = 1438, which prints '23:58'.
        minute = (minute + 1440) % 1440;
        return String.format("'%02d:%02d'", minute / 60, minute % 60);
    }

    @Test
    public void fallbackOnlyWithinTheTimePeriods() throws Exception {
        Calendar calendar = Calendar.getInstance();
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        String sources = ",items:[{plat:'vivo',ad_type:'Inline'},{plat:'vivo',ad_type:'FullScreenVideo'}]}";
        // Inline has no pos id, so each position's first load fails and only the FullScreenVideo
        // fallback can show. Outside's period starts 5 minutes from now. OverMidnight's end is
        // before its start, so it covers now. Around spans now-5 to now+5.
        settings("app_key:'m',pos_ids:{FullScreenVideo:'v'}",
                "Outside:{time_groups:[{start:" + time(now + 5) + ",end:" + time(now + 10) + "}]" + sources
                        + ",OverMidnight:{time_groups:[{start:" + time(now + 10) + ",end:" + time(now + 5) + "}]" + sources
                        + ",Around:{time_groups:[{start:" + time(now - 5) + ",end:" + time(now + 5) + "}]" + sources);
        startGame();
        show("Outside");
        // Outside its period no fallback happens, so no state is sent.
        assertStates();
        show("OverMidnight");
        assertStates(2);
        show("Around");
        assertStates(2, 2);
    }

    @Test
    public void feedOnlyLogsAndFeedFloatDoesNothing() {
        startGame();
        DuckAdsRuntimeItem item = show("Feed");
        // showFeedFloat is called directly on the Feed item; the test expects no state and a "vivo
        // feed" log line.
        ads.showFeedFloat(item, listener);
        idle();
        assertStates();
        assertTrue(ShadowLog.getLogsForTag("DuckAds").stream().anyMatch(log -> log.msg.equals("vivo feed")));
    }
}
