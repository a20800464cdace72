/*
 * Drives the app through a scripted first launch and prints what each screen shows, stopping early
 * if the splash never starts the main activity. walk builds each activity with Robolectric and
 * answers the consent popup and the permission request by hand. Between steps it uses settle so
 * that main-looper work and server replies arrive. screen and print walk a view tree depth-first
 * and log only the text views that are shown. The StandInServer started at the beginning is
 * stopped in tearDown even when walk fails.
 */
package com.eldabex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.eldabex.app.ui.MainActivity;
import com.eldabex.app.ui.activity.SplashActivity;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (not part of the test suite): runs the app the way its host does. Robolectric
 * launches SplashActivity with the stand-in server up and walks a first launch (consent popup
 * accepted, version check, permissions granted) to the screen Constants.MAIN_PATH names, printing
 * the texts of the visible views of each screen. Run:
 * mvn -B -q test -Dtest=StartWalk -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartWalk {

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void walk() throws Exception {
        StandInServer server = StandInServer.start();
        // ads on with no house ad: the splash takes the ad SDK branch, which asks for permissions
        server.setVersionSwitch("ad_switch", "2");
        server.setVersionSwitch("ad_cp_on", "1");
        say("stand-in server on 127.0.0.1:" + server.getPort() + " (http.proxyHost/http.proxyPort)");

        // setup runs create, start and resume; the extra focus event makes sure any code that
        // waits on window focus has also run before the latest PopupWindow is fetched.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().windowFocusChanged(true).get();
        screen("SplashActivity, first launch", splash.getWindow().getDecorView());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        screen("consent popup (PopupProtocol)", popup.getContentView());

        say("tap 同意 (btn_ok)");
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        say("stored " + Constants.IS_FIRST_OPEN + " = " + SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""));

        final ShadowActivity shadow = shadowOf(splash);
        // Waits until the splash either finishes on its own or asks for permissions, depending on
        // the version reply; the null check below handles both outcomes.
        Await.until(() -> splash.isFinishing() || shadow.getLastRequestedPermission() != null);
        say("version check (Version/getCurrent) answered: ad_switch=" + PublicSp.getIsOpenAd() + ", ad_cp_on=" + PublicSp.getad_cp_on());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null) {
            say("permission request " + request.requestCode + ": " + TextUtils.join(", ", request.requestedPermissions) + " -> granted");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so the
            // activity's own callback sees every permission as granted; grantPermissions above
            // makes checkSelfPermission agree with that.
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        settle(500);
        say("SplashActivity finishing: " + splash.isFinishing());

        Intent intent;
        // Started activities are queued. This loop drains them until it reaches the one whose
        // component class name equals MAIN_PATH, skipping intents with no component, and ends at
        // null if none matched.
        do {
            intent = shadow.getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !Constants.MAIN_PATH.equals(intent.getComponent().getClassName())));
        if (intent == null) {
            say("the splash started no " + Constants.MAIN_PATH + ": the walk ends here.");
            return;
        }
        // The matched intent is reused, so MainActivity receives whatever extras the splash put
        // into it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().windowFocusChanged(true).get();
        settle(1000);
        // the device's location fix (Beijing) reaches the weather page's location listener
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9042);
        fix.setLongitude(116.4074);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        say("device location fix: 39.9042, 116.4074");
        // The longer settle lets the location listener's network requests come back before the
        // screen is printed.
        settle(3000);
        screen("MainActivity", main.getWindow().getDecorView());
        // Only the most recent dialog is checked, and it is printed only while it is still
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen("dialog over MainActivity", dialog.getWindow().getDecorView());
        }
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.tabs_rg);
        // Each tab is clicked in turn and the shared container R.id.main is printed after it, so
        // the output shows the page each tab brings up; the null check skips the loop if the
        // layout has no tabs_rg.
        for (int i = 0; tabs != null && i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.performClick();
            settle(3000);
            String name = tab instanceof TextView ? String.valueOf(((TextView) tab).getText()) : "";
            screen("tab " + i + " " + name, main.findViewById(R.id.main));
        }
        say("walk done.");
    }

    /**
     * Runs the main looper for the given time, so network answers (stand-in server) come in.
     */
    private static void settle(long millis) {
        // This is a wall-clock loop: sleeping 20 ms between idles gives background threads time to
        // post their results, which idle then runs. For 500 ms that is about 25 passes.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void say(String line) {
        System.out.println("[start] " + line);
    }

    private static void screen(String title, View root) {
        System.out.println("==== " + title + " ====");
        print(root);
    }

    private static void print(View view) {
        // isShown is false for any view with a hidden ancestor, so hidden subtrees are skipped
        // whole.
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty text falls back to the hint, so an empty input field still prints its
            // prompt.
            CharSequence text = TextUtils.isEmpty(tv.getText()) ? tv.getHint() : tv.getText();
            if (!TextUtils.isEmpty(text)) {
                String id = "";
                if (view.getId() != View.NO_ID) {
                    // getResourceEntryName throws for ids that have no resource entry; the line
                    // then prints without an id.
                    try {
                        id = "[" + view.getResources().getResourceEntryName(view.getId()) + "] ";
                    } catch (Exception ignored) {
                    }
                }
                // Newlines are flattened so that each view's text stays on one output line.
                System.out.println("  " + id + text.toString().replace('\n', ' ').trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
