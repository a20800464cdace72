/*
 * Exercises the power-saving screen under Robolectric, with a sticky battery broadcast at level 55
 * as the battery reading. The first test toggles saving on and off through the ll_3 row. It checks
 * the stored isOpenSDMS flag, the status texts and the system brightness after each toggle. The
 * second test starts with the flag already stored as on, then switches modes through the popup
 * that tv_open_after opens. The third test checks that the brightness permission request goes to a
 * screen opened after an earlier one was destroyed. Each step idles the main looper so that posted
 * and delayed work runs before the asserts.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.RxApp;
import com.eldabex.app.R;
import com.eldabex.app.util.DeviceManager;
import com.eldabex.app.util.QQCreditPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SavingModelActivityTest {

    @Before
    public void setUp() {
        // Must run before any activity is built, so that code reading RxApp.application finds the
        // test application.
        RxApp.application = RuntimeEnvironment.getApplication();
        // a debounced click that an earlier test left without idling keeps butterknife's clicks off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // as MainApplication sets it; the ad switches stay off (no answer from the server yet)
        Constants.IS_OPEN_GAME = Constants.IS_OPENAD = "2";
        // DeviceManager is one per process; each test is a new process here
        ReflectionHelpers.setStaticField(DeviceManager.class, "instance", null);
        // A sticky broadcast is handed to any receiver registered after it is sent, so the
        // activity reads level 55 as soon as it is created.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 55);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
    }

    /**
     * Reads a TextView's current text as a plain String; a wrong id fails with a cast or null
     * error.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns -1 when no brightness value is stored, so an assert of 60 proves that the screen
     * actually wrote one.
     */
    private static int brightness() {
        return Settings.System.getInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    /**
     * Advances the main looper's fake clock by the given seconds and runs every task that falls
     * due in that time, including delayed posts.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void togglesSavingAfterTheGateAndStoresIt() {
        // setup() takes the activity through create, start, resume and visible, so the battery
        // values are already on screen.
        SavingModelActivity activity = Robolectric.buildActivity(SavingModelActivity.class).setup().get();
        assertEquals("55%", text(activity, R.id.tv_6));
        // Level 55 must pick the battery_3 drawable; getCreatedFromResId reports which resource
        // built the drawable.
        assertEquals(R.drawable.battery_3, shadowOf(((ImageView) activity.findViewById(R.id.imv_animation)).getDrawable()).getCreatedFromResId());
        assertEquals("当前电量可用：剩余05小时30分钟", text(activity, R.id.tv_5));

        // ads answer "no ad", so the gate lets the toggle run
        activity.findViewById(R.id.ll_3).performClick();
        // The toggle finishes through delayed posts, so two seconds pass before the stored flag
        // and the texts are checked.
        idle(2);
        assertEquals("1", QQCreditPrefs.getString2("isOpenSDMS", "0"));
        // The extended time is only pinned down to one or two hours and some minutes, so the check
        // does not depend on the exact figure.
        assertTrue(text(activity, R.id.tv_if_open).matches("已延长[12]小时\\d+分钟"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_open_after).getVisibility());
        // Turning saving on always writes 60 as the screen brightness, whatever value was stored
        // before.
        assertEquals(60, brightness());

        // A second tap on the same row turns saving off again, so the flag returns to "0" and the
        // mode link is hidden.
        activity.findViewById(R.id.ll_3).performClick();
        idle(2);
        assertEquals("0", QQCreditPrefs.getString2("isOpenSDMS", "0"));
        assertEquals("未开启", text(activity, R.id.tv_if_open));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_open_after).getVisibility());
    }

    @Test
    public void storedOnIsAppliedAgainAndTheModePopupSetsTheMode() {
        // Both the flag and a brightness of 200 are set before launch, so a brightness of 60
        // afterwards can only come from the screen applying the stored on state at start.
        QQCreditPrefs.saveString("isOpenSDMS", "1");
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);
        SavingModelActivity activity = Robolectric.buildActivity(SavingModelActivity.class).setup().get();
        idle(3);
        assertTrue(text(activity, R.id.tv_if_open).startsWith("已延长"));
        assertEquals(60, brightness());

        // the other mode turns Wi-Fi off and the screen to 0; mode 1 brings them back
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        activity.findViewById(R.id.tv_open_after).performClick();
        // Idling for zero seconds runs only tasks that are already due, which is enough for the
        // popup to show.
        idle(0);
        // The popup is created by the activity, so the test finds it through the application
        // shadow rather than holding a reference to it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_mode_2).performClick();
        // Choosing a mode must dismiss the popup before the Wi-Fi and brightness changes are
        // checked.
        assertFalse(popup.isShowing());
        assertFalse(wifi.isWifiEnabled());
        assertEquals(0, brightness());

        activity.findViewById(R.id.tv_open_after).performClick();
        idle(0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_mode_1).performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(60, brightness());
    }

    @Test
    public void aScreenOpenedAfterAClosedOneGetsTheDeviceCalls() {
        // A full create-to-destroy cycle of one screen runs first, so anything it leaves behind is
        // in place when the second screen is opened.
        Robolectric.buildActivity(SavingModelActivity.class).setup().destroy();
        SavingModelActivity activity = Robolectric.buildActivity(SavingModelActivity.class).setup().get();
        activity.findViewById(R.id.ll_3).performClick();
        idle(2);
        // the brightness write asks this screen, not the closed one, for its permission
        assertEquals(Manifest.permission.WRITE_SETTINGS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
