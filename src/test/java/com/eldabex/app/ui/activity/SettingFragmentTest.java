/*
 * Checks that the settings tab embeds the calendar settings fragment through its layout, that each
 * of that fragment's rows starts the expected activity, and that the toolbar follows
 * CalendarColors.primaryColor. Clicks go through the host's recorded starts after idling the main
 * looper, because of butterknife's debouncing. The colour check changes the shared static colour
 * and posts an EventBus event, which the page reacts to straight away.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.belroVio.libs.net.RxApp;
import com.eldabex.app.CalendarLogger;
import com.eldabex.app.R;
import com.eldabex.app.event.ConstellationPlaceholder;
import com.eldabex.app.monthui.CalendarColors;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private AppCompatActivity host;

    /**
     * Idles first so the debounced click is enabled, taps the row, and returns the class name of
     * the activity the host was asked to start.
     */
    private String open(View root, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(row).performClick();
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsTabHostsCalendarSettingsRowsAndToolbarColour() {
        // butterknife's click debouncing may be left off by an earlier test's lost main-looper post
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());
        // CalendarLogger is set up before the tab is added, because the embedded calendar page
        // uses it during creation.
        CalendarLogger.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingActivity()).commitNow();

        // the settings tab's layout holds the calendar settings page
        SettingFragment page = (SettingFragment) host.getSupportFragmentManager().findFragmentById(R.id.frg_calendar_setting);
        View root = page.getView();
        assertEquals(DailyRecordList.class.getName(), open(root, R.id.action_daily));
        assertEquals(AlarmRecordList.class.getName(), open(root, R.id.action_alarm_clock));
        assertEquals(ShiftsWorkRecordList.class.getName(), open(root, R.id.action_shifts_work));
        assertEquals(GlobalSettingActivity.class.getName(), open(root, R.id.action_settings));
        assertEquals(AboutUsActivity.class.getName(), open(root, R.id.action_about));

        Toolbar toolbar = root.findViewById(R.id.toolbar);
        // At first the toolbar colour must equal whatever primaryColor holds when the page is
        // built.
        assertEquals(CalendarColors.primaryColor, ((ColorDrawable) toolbar.getBackground()).getColor());
        // global settings changed the theme colour and posts the event
        CalendarColors.primaryColor = 0xFF00897B;
        // EventBus.getDefault().post delivers on the posting thread by default, so the new colour
        // is checked right after the post with no idling.
        EventBus.getDefault().post(new ConstellationPlaceholder());
        assertEquals(0xFF00897B, ((ColorDrawable) toolbar.getBackground()).getColor());
    }
}
