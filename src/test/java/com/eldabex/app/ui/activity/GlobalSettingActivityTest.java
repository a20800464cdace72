/*
 * Tests the global settings screen in the zh locale, driving each row's dialog through
 * RecordScreensTest's click, tap and find helpers. The toolbar button saves every choice into
 * CalendarDatabase, applies the colour and posts one ConstellationPlaceholder, and a second screen
 * then shows the saved values. Each test starts from an emptied store and a fresh GlobalSetting,
 * and after it a fresh setting is saved and applied again. It also covers the discard prompt when
 * leaving with changes and turning a SwitchButton over by dragging.
 */
package com.eldabex.app.ui.activity;

import static com.eldabex.app.ui.activity.RecordScreensTest.click;
import static com.eldabex.app.ui.activity.RecordScreensTest.find;
import static com.eldabex.app.ui.activity.RecordScreensTest.tap;
import static com.eldabex.app.ui.activity.RecordScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import com.eldabex.app.CalendarLogger;
import com.eldabex.app.R;
import com.eldabex.app.data.CalendarDatabase;
import com.eldabex.app.data.RecordSyncer;
import com.eldabex.app.entities.GlobalSetting;
import com.eldabex.app.entities.ShiftsWorkRecord;
import com.eldabex.app.event.ConstellationPlaceholder;
import com.eldabex.app.filepicker.model.FileItem;
import com.eldabex.app.monthui.CalendarColors;
import com.eldabex.app.monthui.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class GlobalSettingActivityTest {

    /**
     * Events received while this test object is registered on the default EventBus;
     * settingsPersist expects exactly one.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * EventBus calls this for each ConstellationPlaceholder posted between register and
     * unregister.
     */
    @Subscribe
    public void onEvent(ConstellationPlaceholder event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        CalendarLogger.init(RuntimeEnvironment.getApplication());
        RecordScreensTest.clearStore();
        CalendarDatabase.saveGlobalSetting(new GlobalSetting());
    }

    @After
    public void tearDown() {
        // A fresh setting is saved and applied so the next test does not start from the colour and
        // choices saved here.
        CalendarDatabase.saveGlobalSetting(new GlobalSetting());
        CalendarDatabase.applySetting(RuntimeEnvironment.getApplication());
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        // Depth-first, the parent before its children, so out fills in layout order.
        if (type.isInstance(view)) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    private static View latestDialogView(Class<?> type) {
        // Idling lets the dialog opened by the last click show before it is searched; the first
        // match is returned, and with none get(0) throws IndexOutOfBoundsException.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type, views);
        return views.get(0);
    }

    @Test
    public void settingsPersist() throws Exception {
        ShiftsWorkRecord rota = RecordScreensTest.newRota();
        rota.setTitle("两班");
        RecordSyncer.add(rota);
        // An empty ring.mp3 in external storage gives the ring picker a file to choose;
        // createNewFile returns false if it already exists, failing the test.
        File ring = new File(Environment.getExternalStorageDirectory(), "ring.mp3");
        assertTrue(ring.createNewFile());
        // Registered before the screen opens, so the event posted on save is collected.
        EventBus.getDefault().register(this);

        GlobalSettingActivity screen = Robolectric.buildActivity(GlobalSettingActivity.class).setup().get();
        // With no rota chosen in the stored setting the work row reads 不显示.
        assertEquals("不显示", text(screen, R.id.display_work));
        // theme colour: mixed on the picker, previewed on the toolbar
        click(screen, R.id.color_layout);
        // The colour dialog's first three SeekBars in layout order take 200, 40 and 90, which give
        // Color.rgb(200, 40, 90) once confirmed.
        List<View> bars = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SeekBar.class, bars);
        int[] rgb = {200, 40, 90};
        for (int i = 0; i < 3; i++) ((SeekBar) bars.get(i)).setProgress(rgb[i]);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int color = Color.rgb(200, 40, 90);
        // Confirming previews the colour on the toolbar before anything is saved.
        assertEquals(color, ((ColorDrawable) screen.toolbar.getBackground()).getColor());

        click(screen, R.id.work_layout);
        tap("两班", "确定");
        click(screen, R.id.ring_layout);
        // The file list is searched by name rather than by position; clicking the ring.mp3 row
        // picks its absolute path.
        ListView files = (ListView) latestDialogView(ListView.class);
        for (int i = 0; i < files.getCount(); i++) {
            if ("ring.mp3".equals(((FileItem) files.getItemAtPosition(i)).getName())) files.performItemClick(null, i, i);
        }
        click(screen, R.id.time_layout);
        tap("60", "确定");
        // Each click flips a switch: notification from on to off and debug from off to on, as the
        // saved "false true" confirms.
        click(screen, R.id.notification_layout);
        click(screen, R.id.debug_layout);
        click(screen, R.id.toolbar_ok_btn);
        assertTrue(screen.isFinishing());

        GlobalSetting saved = CalendarDatabase.getGlobalSetting();
        // Colour, rota index, ring path, seconds and both switches are compared in one string, so
        // a mismatch shows every saved field at once.
        assertEquals(color + " " + rota.getIndex() + " " + ring.getAbsolutePath() + " 60 false true",
                saved.getPrimaryColor() + " " + saved.getShiftsWorkIndex() + " " + saved.getRingPath() + " "
                        + saved.getRingSeconds() + " " + saved.getIsNotification() + " " + saved.getIsRecordLog());
        assertEquals(color, CalendarColors.primaryColor);
        // One save posts exactly one event.
        assertEquals(1, events.size());
        EventBus.getDefault().unregister(this);

        // opened again, it shows what was saved
        CalendarLogger.init(RuntimeEnvironment.getApplication());
        // A second screen built from the stored setting shows the rota title, the ring file name,
        // the seconds, the colour swatch and both switches.
        GlobalSettingActivity again = Robolectric.buildActivity(GlobalSettingActivity.class).setup().get();
        assertEquals("两班 ring.mp3 60", text(again, R.id.display_work) + " " + text(again, R.id.ring_file) + " "
                + text(again, R.id.ring_time));
        assertEquals(color, ((ColorDrawable) again.findViewById(R.id.theme_color).getBackground()).getColor());
        assertFalse(((SwitchButton) again.findViewById(R.id.notification_switch_button)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.debug_switch_button)).isChecked());
    }

    /** a change asks before leaving; discarding keeps the stored setting */
    @Test
    public void discardPrompt() {
        GlobalSettingActivity screen = Robolectric.buildActivity(GlobalSettingActivity.class).setup().get();
        click(screen, R.id.time_layout);
        tap("90", "确定");
        // With an unsaved change, finish shows the discard prompt instead of finishing; 取消 keeps
        // the screen, and finishing again and tapping 确定 closes it.
        screen.finish();
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "放弃本次设置吗？") != null);
        tap("取消");
        assertFalse(screen.isFinishing());
        screen.finish();
        tap("确定");
        assertTrue(screen.isFinishing());
        // Discarding leaves the stored seconds at 30, the value of the fresh GlobalSetting saved
        // in setUp.
        assertEquals(30, CalendarDatabase.getGlobalSetting().getRingSeconds());
    }

    /** a switch's thumb dragged to the other end and let go turns the switch over */
    @Test
    public void switchDrag() {
        GlobalSettingActivity screen = Robolectric.buildActivity(GlobalSettingActivity.class).setup().get();
        SwitchButton debug = (SwitchButton) screen.findViewById(R.id.debug_switch_button);
        assertFalse(debug.isChecked());
        long t = SystemClock.uptimeMillis();
        // The thumb is pressed at x 45, moved to x 0 300 ms later and let go there; idling 200 ms
        // lets the switch settle before it is read as checked.
        debug.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 45, 20, 0));
        debug.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 0, 20, 0));
        debug.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 0, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(debug.isChecked());
    }
}
