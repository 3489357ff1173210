/*
 * Plays a game's part against the vivo adapter under Robolectric. It inits the adapter with the
 * application, hands it a splash activity, shows the Splash position and then moves the main
 * looper on five seconds. It then hands over a main activity and shows the Banner, Interstitial
 * and Reward positions in turn. Each show prints the listener's states to standard out.
 */
package com.cyretro.example;

import android.app.Activity;
import android.os.Looper;

import com.cyretro.api.IDuckAdsListener;
import com.cyretro.plat.DuckVIVOAds;
import com.cyretro.sdk.DuckAdsManager;
import com.cyretro.sdk.DuckAdsRuntimeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, played under Robolectric: a game that starts the vivo adapter and shows a
 * splash, a banner, an interstitial and a rewarded video. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() {
        // Routes Robolectric's log output to standard out, so the adapter's Log.d lines appear
        // between the game's printed states.
        ShadowLog.stream = System.out;
        DuckVIVOAds ads = new DuckVIVOAds();
        ads.applicationInit(RuntimeEnvironment.getApplication());

        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        ads.splashActivityInit(splash);
        show("Splash");
        // Five seconds of main-looper time lets delayed posted work run; the test suite's splash
        // test expects state 3 after this much time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ads.mainActivityInit(main);
        show("Banner");
        show("Interstitial");
        show("Reward");
    }

    private static void show(final String position) {
        // A new runtime item starts at index -1, so showAd moves it to the first source of a
        // usable platform. A name missing from the settings gives a null position, and showAd then
        // throws a NullPointerException.
        DuckAdsRuntimeItem item = new DuckAdsRuntimeItem(DuckAdsManager.adsController.getDuckAdsPosItem(position));
        DuckAdsManager.showAd(item, new IDuckAdsListener() {
            @Override
            public void onAdsCurrentState(int state) {
                System.out.println("game: " + position + " state " + state);
            }
        });
        // Runs the tasks now due on the main looper, so callbacks the adapter posts reach the
        // listener before show returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
