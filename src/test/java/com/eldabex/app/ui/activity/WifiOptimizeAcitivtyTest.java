/*
 * Runs the Wi-Fi optimize screen under Robolectric and checks two paths. On a first run, the logo
 * animates, the screen steps through its optimize texts with a score after each, and the final
 * score and a timestamp are saved. When a saved timestamp is recent, the screen shows the stored
 * result at once. The @Config shadow gives every activity built here the same one-process list.
 * setUp resets RxApp.application and the DeviceManager singleton before each test. The step
 * thread's updates land on the paused main looper, so only waitFor's idling lets them reach the
 * views.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.PreferenceHelper;
import com.eldabex.app.R;
import com.eldabex.app.net.net.PublicSp;
import com.eldabex.app.util.DeviceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiOptimizeAcitivtyTest.RunningProcesses.class)
public class WifiOptimizeAcitivtyTest {

    /** As on a phone, each call answers a fresh list: here one system process, which the clean-up leaves alone. */
    @Implements(ActivityManager.class)
    public static class RunningProcesses extends ShadowActivityManager {
        @Implementation
        protected List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
            ActivityManager.RunningAppProcessInfo system = new ActivityManager.RunningAppProcessInfo();
            system.processName = "android.process.media";
            // Collections.singletonList alone throws on removal, so it is copied into an ArrayList
            // that callers may shrink.
            return new ArrayList<>(Collections.singletonList(system));
        }
    }

    @Before
    public void setUp() {
        // Set before any activity is built, so setup code that reads RxApp.application gets this
        // test's Robolectric application.
        RxApp.application = RuntimeEnvironment.getApplication();
        // DeviceManager is one per process; each test is a new process here
        ReflectionHelpers.setStaticField(DeviceManager.class, "instance", null);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Idles the main looper until tv_optimize shows the text; the steps run on a thread of 3 s sleeps. */
    private static void waitFor(WifiOptimizeAcitivty a, String text) throws InterruptedException {
        // The text is checked before each round, so a text that is already showing costs no sleep.
        // Otherwise up to 400 rounds of 100 ms (about 40 s) each give the step thread time to
        // post, then run its posts.
        for (int i = 0; i < 400 && !text.equals(text(a, R.id.tv_optimize)); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reached either on a match or after the last round; on a timeout this reports the text
        // that was showing instead.
        assertEquals(text, text(a, R.id.tv_optimize));
    }

    @Test
    public void runsTheStepsThenShowsTheResult() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Brightness is fixed at 200 before the screen opens, so the last assertion can show it
        // was not changed.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 200);
        // setup() creates, starts and resumes the screen; with no ADD_WIFI_KEY saved, the steps
        // begin.
        WifiOptimizeAcitivty activity = Robolectric.buildActivity(WifiOptimizeAcitivty.class).setup().get();
        ImageView logo = activity.findViewById(R.id.im_logo);
        assertTrue(((AnimationDrawable) logo.getDrawable()).isRunning());

        waitFor(activity, "正在优化:大幅扩展无线网络");
        // The score is read once the next step's text appears; by then the score from the step
        // before shows 66.
        assertEquals("66", text(activity, R.id.tv_score));
        waitFor(activity, "正在优化:提高频率调制效率");
        assertEquals("89", text(activity, R.id.tv_score));
        // getLong with default 1 still returns 1, so the timestamp is not written before the last
        // step.
        assertEquals(1L, PreferenceHelper.getLong(activity, "ADD_WIFI_KEY", 1L));

        waitFor(activity, "增强成功！");
        int score = Integer.parseInt(text(activity, R.id.tv_score));
        // The final score is not fixed, so only the range 95 to 97 inclusive is asserted.
        assertTrue(score >= 95 && score <= 97);
        // The shown score is stored in PublicSp as the same decimal string.
        assertEquals("" + score, PublicSp.getNetworkScore());
        // After the run, ADD_WIFI_KEY holds a time from within the last minute.
        assertTrue(System.currentTimeMillis() - PreferenceHelper.getLong(activity, "ADD_WIFI_KEY", 1L) < 60000);
        // the last step leaves the screen's brightness alone
        assertEquals(200, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
    }

    @Test
    public void showsTheResultAtOnceWithinSevenMinutes() {
        // A timestamp 6 minutes old is inside the 7-minute window, so the screen should skip the
        // steps.
        PreferenceHelper.setLong(RuntimeEnvironment.getApplication(), "ADD_WIFI_KEY",
                System.currentTimeMillis() - 6 * 60 * 1000);
        WifiOptimizeAcitivty recent = Robolectric.buildActivity(WifiOptimizeAcitivty.class).setup().get();
        assertEquals("增强成功！", text(recent, R.id.tv_optimize));
        assertEquals(PublicSp.getNetworkScore(), text(recent, R.id.tv_score));
        // getCreatedFromResId checks which resource the last step's icon was loaded from: the
        // check mark.
        assertEquals(R.drawable.icon_check, shadowOf(((ImageView) recent.findViewById(R.id.im_show_07)).getDrawable()).getCreatedFromResId());

        // 8 minutes is past the window, so this screen starts a fresh run instead.
        PreferenceHelper.setLong(RuntimeEnvironment.getApplication(), "ADD_WIFI_KEY",
                System.currentTimeMillis() - 8 * 60 * 1000);
        ActivityController<WifiOptimizeAcitivty> later = Robolectric.buildActivity(WifiOptimizeAcitivty.class).setup();
        // Nothing has run yet, so the step text is still empty and the logo drawable is the
        // animation.
        assertEquals("", text(later.get(), R.id.tv_optimize));
        assertTrue(((ImageView) later.get().findViewById(R.id.im_logo)).getDrawable() instanceof AnimationDrawable);
        // the step thread posts nothing once the screen is destroyed
        later.destroy();
    }
}
