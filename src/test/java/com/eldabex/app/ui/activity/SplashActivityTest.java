/*
 * Drives the splash screen against a StandInServer that is started before each test and stopped
 * after it. On first launch a consent popup shows; accepting stores the first-open flag, runs the
 * version check and goes on to Constants.MAIN_PATH, while declining only finishes. Later launches
 * skip the popup. They show a house ad whose id the server was given, count its click, and go on
 * when the countdown ends, the skip view is tapped or the ad is opened. The permission request
 * with code 1024 leads on when granted, and to the app's details settings with a toast when
 * denied.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.UI.WelFragment;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.eldabex.app.R;
import com.eldabex.app.ui.MainActivity;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        // The server is kept so tests can set its version switches and ad answers before launch.
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        // Stopping the server in @After leaves no listener running into the next test.
        StandInServer.stop();
    }

    private static SplashActivity launch() {
        // The splash does its work only after it gains window focus, which setup() alone does not
        // give, so focus is handed over explicitly.
        return Robolectric.buildActivity(SplashActivity.class).setup().windowFocusChanged(true).get();
    }

    /**
     * Returns null when no popup has been created, which is how later launches prove that the
     * consent popup is skipped.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The splash went to the screen Constants.MAIN_PATH names and finished. */
    static void assertEnteredMain(Activity activity) {
        // The finishing check comes first, because the next started intent is consumed by the read
        // that follows.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Constants.MAIN_PATH, next.getComponent().getClassName());
    }

    @Test
    public void firstLaunchAcceptRunsVersionCheckThenEntersMain() {
        SplashActivity activity = launch();
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // While the popup is up the splash waits, so it is neither finishing nor starting
        // anything.
        assertFalse(activity.isFinishing());

        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        // The flag is written on the tap itself, before the asynchronous version check finishes.
        assertEquals("1", SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""));
        Await.until(activity::isFinishing);
        // the switches of the stand-in server's version answer are stored
        assertEquals("2", PublicSp.getIsOpenAd());
        assertEnteredMain(activity);
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity activity = launch();
        latestPopup().getContentView().findViewById(R.id.btn_no).performClick();
        assertTrue(activity.isFinishing());
        // Declining writes no first-open flag, so the popup shows again on the next launch.
        assertEquals("", SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void laterLaunchShowsHouseAdThenGoesOnAndSkipEntersMain() {
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        // With the ad switch on and an ad with id 77, the splash shows that ad; the server counts
        // one hit on "click:77" per launch that displays it.
        server.setVersionSwitch("ad_cp_on", "1");
        server.setAd("6", "77");
        SplashActivity activity = launch();
        assertNull(latestPopup());
        Await.until(() -> server.getCount("click:77") == 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.splash_container) instanceof WelFragment);
        // The countdown starts at "5s", which is why five seconds of looper time are then enough
        // to move on.
        assertEquals("5s", ((TextView) activity.findViewById(R.id.tv_wel_time)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Constants.MAIN_PATH, next.getComponent().getClassName());

        // A second launch in the same test raises the server count to 2, which shows that the ad
        // is fetched again on every launch.
        SplashActivity skipped = launch();
        Await.until(() -> server.getCount("click:77") == 2);
        // Skipping enters the main screen without waiting for the countdown.
        skipped.findViewById(R.id.skip_view).performClick();
        assertEnteredMain(skipped);
    }

    @Test
    public void tappingHouseAdLeavesMainUnderTheAdPage() {
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        server.setVersionSwitch("ad_cp_on", "1");
        server.setAd("6", "78");
        SplashActivity activity = launch();
        // The ad image is added once the ad answer arrives, so the test waits for the view to
        // exist before tapping it.
        Await.until(() -> activity.findViewById(R.id.im_ad) != null);
        activity.findViewById(R.id.im_ad).performClick();
        // the latest start first: the ad page, on top of the main screen
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://app.eldabex.com/ad/78.html", ad.getStringExtra("url"));
        // Started intents are read newest first, so the main screen comes second: it sits under
        // the ad page.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionsLeadOnWhenGrantedAndToSettingsWhenDenied() {
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        server.setVersionSwitch("ad_cp_on", "1");
        SplashActivity granted = launch();
        ShadowActivity shadow = shadowOf(granted);
        Await.until(() -> shadow.getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // 1024 is the request code the splash uses; the results are fed back under the same code
        // below.
        assertEquals(1024, request.requestCode);
        // One already started intent is discarded, so the next read returns what the permission
        // result itself starts.
        shadow.getNextStartedActivity();
        // A new int array is all zeros, which equals PERMISSION_GRANTED for every permission.
        int[] results = new int[request.requestedPermissions.length];
        granted.onRequestPermissionsResult(1024, request.requestedPermissions, results);
        assertEnteredMain(granted);

        SplashActivity denied = launch();
        Await.until(() -> shadowOf(denied).getLastRequestedPermission() != null);
        shadowOf(denied).getNextStartedActivity();
        // The same array is reused with only its first entry denied; one denial is enough to go to
        // settings.
        results[0] = PackageManager.PERMISSION_DENIED;
        denied.onRequestPermissionsResult(1024, request.requestedPermissions, results);
        assertTrue(denied.isFinishing());
        Intent settings = shadowOf(denied).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's own package through a package: URI.
        assertEquals("package:com.eldabex.app", settings.getDataString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("权限"));
    }
}
