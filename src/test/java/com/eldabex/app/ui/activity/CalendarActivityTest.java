/*
 * Drives the calendar tab fragment under Robolectric and checks what its toolbar, text views and
 * month pages show after swipes, picker taps, touches and results from other screens. showTab
 * hosts the tab in a bare AppCompatActivity, and one test takes it from MainActivity's fragments
 * instead; either way the tab field must be set before any helper runs. pickMarch15 and tap work
 * on the latest dialog, current finds the pager page on screen, and tapDay and drawnTexts then act
 * on that page's cells. Every helper that changes the UI ends with idle, so delayed rebuilds have
 * run before anything is read.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eldabex.app.CalendarLogger;
import com.eldabex.app.R;
import com.eldabex.app.data.AlarmRecordDao;
import com.eldabex.app.data.CalendarDatabase;
import com.eldabex.app.data.RecordDao;
import com.eldabex.app.data.RecordSyncer;
import com.eldabex.app.entities.AlarmRecord;
import com.eldabex.app.entities.DailyRecord;
import com.eldabex.app.entities.GlobalSetting;
import com.eldabex.app.entities.ShiftsWorkItem;
import com.eldabex.app.entities.ShiftsWorkRecord;
import com.eldabex.app.event.ConstellationPlaceholder;
import com.eldabex.app.monthui.CalendarColors;
import com.eldabex.app.monthui.CalendarView;
import com.eldabex.app.ui.MainActivity;
import com.eldabex.app.util.CalendarUtils;
import com.eldabex.app.util.LunarCalendar;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    /**
     * The activity that holds the tab in showTab; the fab test reads started intents from its
     * shadow and hands results back through it.
     */
    private AppCompatActivity host;
    /**
     * Every view lookup goes through this fragment's view, so getView must already be non-null
     * when view, text or current is called.
     */
    private CalendarActivity tab;

    @Before
    public void setUp() {
        // Started before each test and stopped in tearDown, so the almanac and horoscope requests
        // the tab makes on load have a server to answer them.
        StandInServer.start();
        // MainActivity opens the calendar store before its tabs
        CalendarLogger.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private void showTab() {
        // setup() takes the host through create, start and resume, so its fragment manager can
        // attach the tab at once.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tab = new CalendarActivity();
        // commitNow attaches the fragment synchronously, so its view exists when idle runs; a
        // plain commit would leave getView null until the looper ran the transaction.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
    }

    /** runs the main looper past the month views' 200 ms rebuild */
    private static void idle() {
        // Robolectric's paused main looper runs delayed posts only when idled; advancing 500 ms
        // covers the 200 ms rebuild with room, and tasks posted further ahead stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private <T extends View> T view(int id) {
        // T is inferred from the assignment at the call site, so a view of another type fails
        // there with a ClassCastException.
        return tab.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String title() {
        // String.valueOf turns a null title into the text "null", so a missing title fails the
        // assert instead of throwing.
        return String.valueOf(((Toolbar) view(R.id.toolbar)).getTitle());
    }

    private static String title(Calendar c) {
        // Same format as the toolbar title: a Calendar in March 2026 gives "2026年3月"; MONTH is
        // zero-based, hence the +1.
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
    }

    /** first view showing this text, in layout order */
    private static View find(View view, String text) {
        // Depth-first, the parent before its children and children from index 0, so the first
        // match in layout order wins; null means no match, and tap then fails with a
        // NullPointerException on the click.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check sits in the loop condition, so a plain view ends the loop without a
        // cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** taps texts in the latest dialog, as a user does in the pickers */
    private static void tap(String... texts) {
        // Idling first lets the dialog opened by the last click be built and shown; each text is
        // looked up afresh, so a tap that changes the dialog's contents is seen by the next
        // lookup.
        idle();
        for (String text : texts) {
            // Only the latest dialog is searched, so a text that appears only in an earlier dialog
            // is not found.
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        }
        idle();
    }

    /** 15 March 2026 through the date picker of the title */
    private void pickMarch15() {
        // Clicking the title opens the date picker; the taps pick year, month and day and then 确定.
        view(R.id.solarTitle).performClick();
        tap("2026", "03", "15", "确定");
    }

    private CalendarView current() {
        // ViewPager keeps neighbouring pages as children, so the one whose left edge equals the
        // pager's scroll offset is the page on screen; if none matches the test fails with "no
        // page shown".
        ViewPager pager = view(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            CalendarView v = (CalendarView) pager.getChildAt(i);
            if (v.getLeft() == pager.getScrollX()) {
                return v;
            }
        }
        throw new AssertionError("no page shown");
    }

    private static int cellSize(CalendarView v) {
        // Square cells in a grid of 6 rows by 7 columns, the smaller fit wins: a 700x540 view
        // gives min(90, 100) = 90 pixels.
        return Math.min(v.getHeight() / 6, v.getWidth() / 7);
    }

    private void tapDay(int day) {
        CalendarView v = current();
        // The selected cell's date supplies the year and month of the page shown.
        LunarCalendar date = v.getClickCell().date;
        // The day's index in the grid is the weekday offset of the month's first day plus day - 1;
        // offset 0 and day 25 give slot 24.
        int slot = CalendarUtils.firstWeekdayOffset(date.get(Calendar.YEAR), date.get(Calendar.MONTH)) + day - 1;
        // The touch goes to the cell centre, column slot % 7 and row slot / 7 each plus half a
        // cell; with 90-pixel cells slot 24 lands at (315, 315).
        float x = (slot % 7 + 0.5f) * cellSize(v);
        float y = (slot / 7 + 0.5f) * cellSize(v);
        long t = SystemClock.uptimeMillis();
        // DOWN and UP at the same point and time make a tap; they go straight to the page, not
        // through the pager.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** what the shown month draws: per cell [dot], day number, title */
    private List<String> drawnTexts(ShadowLegacyCanvas[] out) {
        CalendarView v = current();
        // The bitmap is the size of the page, so the whole grid is drawn onto it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
        v.draw(canvas);
        // The legacy canvas shadow records each drawText and drawRect call in order, which is what
        // the texts and rect colours are read from.
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        // Passing a one-element array also hands back the shadow so its rect history can be read
        // from the same draw; null skips that.
        if (out != null) {
            out[0] = shadow;
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /** the cell title drawn after a day number */
    private static String cellTitle(List<String> texts, int day) {
        // Each cell draws its day number and then its title, so the title is the next text;
        // indexOf takes the first occurrence, and a number never drawn gives -1, so get(0) returns
        // the first text drawn.
        return texts.get(texts.indexOf(String.valueOf(day)) + 1);
    }

    @Test
    public void monthViewSwipesTapsAndJumps() {
        showTab();
        Calendar today = Calendar.getInstance();
        ViewPager pager = view(R.id.viewpager);
        // Page 498 shows today's month on open; each page step is one month, so 499 is the next
        // month and 497 the one before today's.
        assertEquals(498, pager.getCurrentItem());
        assertEquals(title(today), title());
        assertEquals(title(today), text(R.id.tv_time));
        // The today button stays hidden while today's month is shown and appears once another
        // month is.
        assertEquals(View.INVISIBLE, view(R.id.today_button_parent).getVisibility());

        // swipe to the next month, then two back, then the today button
        pager.setCurrentItem(499, false);
        idle();
        // Setting day 1 before adding a month keeps a date such as 31 January from rolling over
        // past February.
        Calendar next = (Calendar) today.clone();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        assertEquals(title(next), title());
        assertEquals(View.VISIBLE, view(R.id.today_button_parent).getVisibility());
        pager.setCurrentItem(498, false);
        idle();
        pager.setCurrentItem(497, false);
        idle();
        // Two months back from next month is the month before today's, the page at 497.
        next.add(Calendar.MONTH, -2);
        assertEquals(title(next), title());
        view(R.id.today_button).performClick();
        idle();
        assertEquals(title(today), title());
        assertEquals(View.INVISIBLE, view(R.id.today_button_parent).getVisibility());

        // the date picker jumps; title, lunar line and the almanac of that day follow
        pickMarch15();
        assertEquals("2026年3月", title());
        assertEquals("丙午马年", text(R.id.solarTitle));
        // The almanac of the picked day arrives asynchronously, so Await polls until its
        // constellation text shows before the other lines are read.
        Await.until(() -> "双鱼座".equals(text(R.id.tv_xingzuo)));
        assertEquals("农历丙午年正月廿七", text(R.id.tv_nongli));
        assertEquals(View.VISIBLE, view(R.id.ll_xingzuo).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_qixiang).getVisibility());

        // tapping a day selects it and loads its almanac
        tapDay(25);
        // The tapped cell becomes the selected one, the almanac reloads for it and the title stays
        // on the same month.
        assertEquals(25, current().getClickCell().date.get(Calendar.DAY_OF_MONTH));
        Await.until(() -> "白羊座".equals(text(R.id.tv_xingzuo)));
        assertEquals("2026年3月", title());

        // a new theme colour from the global settings recolours the toolbar
        CalendarColors.primaryColor = 0xFF00897B;
        EventBus.getDefault().post(new ConstellationPlaceholder());
        assertEquals(0xFF00897B, ((ColorDrawable) view(R.id.toolbar).getBackground()).getColor());

        // a month view made from a layout has no listener and still builds and lays out today
        CalendarView inflated = new CalendarView(host, (android.util.AttributeSet) null);
        inflated.layout(0, 0, 700, 540);
        assertEquals(today.get(Calendar.DAY_OF_MONTH), inflated.getClickCell().date.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void dayCellsShowLunarDayHolidayRecordAlarmAndShift() {
        // a rota chosen in the settings, an alarm and a diary entry in March 2026
        ShiftsWorkRecord rota = new ShiftsWorkRecord();
        // A two-day rota from 1 March 2026 with period 2: item 1 is the day shift and item 2 the
        // night shift, each from 0:00 to 23:59.
        rota.setTitle("两班");
        rota.setStartDate(new LunarCalendar(2026, Calendar.MARCH, 1));
        rota.setPeriod(2);
        String[] shifts = {"白班", "夜班"};
        for (int i = 0; i < 2; i++) {
            ShiftsWorkItem item = new ShiftsWorkItem();
            item.setDayNo(i + 1);
            item.setTitle(shifts[i]);
            item.setStartTime(0, 0);
            item.setEndTime(23, 59);
            rota.getItems().add(item);
        }
        // The rota's index is written into the saved global setting, which is then applied before
        // the tab is built, so the month view draws the shift colours.
        RecordSyncer.add(rota);
        GlobalSetting setting = CalendarDatabase.getGlobalSetting().depthClone();
        setting.setShiftsWorkIndex(rota.getIndex());
        CalendarDatabase.saveGlobalSetting(setting);
        CalendarDatabase.applySetting(RuntimeEnvironment.getApplication());
        // An alarm on 20 March 2026 at 9:00; MARCH is zero-based here too.
        AlarmRecord alarm = new AlarmRecord();
        alarm.setActionType(1);
        alarm.setYear(2026);
        alarm.setMonth(Calendar.MARCH);
        alarm.setDay(20);
        alarm.setAlarmTime(9, 0);
        alarm.setTitle("交房租");
        AlarmRecordDao.insert(alarm);
        // A displayed diary entry on 10 March, which should become that cell's title.
        DailyRecord daily = new DailyRecord();
        daily.setRecordTime(new LunarCalendar(2026, Calendar.MARCH, 10));
        daily.setTitle("体检");
        daily.setDisplay(true);
        com.eldabex.app.data.RecordDao.insert(daily);

        showTab();
        pickMarch15();
        // One-element array through which drawnTexts hands back the canvas shadow for the rect
        // checks below.
        ShadowLegacyCanvas[] canvas = new ShadowLegacyCanvas[1];
        List<String> texts = drawnTexts(canvas);
        assertEquals("廿七", cellTitle(texts, 15));   // lunar day
        assertEquals("二月", cellTitle(texts, 19));   // first of a lunar month
        assertEquals("元宵节", cellTitle(texts, 3));  // lunar holiday
        assertEquals("妇女节", cellTitle(texts, 8));  // solar holiday
        assertEquals("体检", cellTitle(texts, 10));   // diary entry
        assertEquals("•", texts.get(texts.indexOf("20") - 1));  // alarm dot
        assertEquals(1, Collections.frequency(texts, "•"));
        // day shifts tint 16 cells, night shifts 15
        int day = 0;
        int night = 0;
        // March has 31 days; the two-day rota from 1 March puts day shifts on the 16 odd days and
        // night shifts on the 15 even days, and each tinted cell draws one rect in that shift's
        // colour.
        for (int i = 0; i < canvas[0].getRectPaintHistoryCount(); i++) {
            int color = canvas[0].getDrawnRect(i).paint.getColor();
            day += color == CalendarColors.workDayColor ? 1 : 0;
            night += color == CalendarColors.workNightColor ? 1 : 0;
        }
        assertEquals(16, day);
        assertEquals(15, night);
    }

    @Test
    public void horoscopeCardShowsTheServersAriesFortune() {
        showTab();
        // The card is filled only after the server's reply, so Await polls for the star name; the
        // summary must be digits followed by 分.
        Await.until(() -> text(R.id.star).length() > 0);
        assertEquals("白羊座", text(R.id.star));
        assertTrue(text(R.id.summary_star).matches("\\d+分"));
        assertTrue(text(R.id.day_notice).length() > 0);
    }

    @Test
    public void diaryRenamedAndDeletedInTheSettingsTabShowOnTheCalendarTab() {
        // Emptying the store first leaves the two entries below as the only diary records in
        // March.
        RecordScreensTest.clearStore();
        for (Object[] d : new Object[][]{{23, "看牙"}, {26, "圣诞聚餐"}}) {
            DailyRecord daily = new DailyRecord();
            daily.setRecordTime(new LunarCalendar(2026, Calendar.MARCH, (Integer) d[0]));
            daily.setTitle((String) d[1]);
            daily.setDisplay(true);
            RecordDao.insert(daily);
        }
        // MainActivity hosts the tab; the calendar radio button shows it, and the fragment list is
        // searched for the CalendarActivity so the helpers work on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_calendar).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The last CalendarActivity among the fragments is kept; with none, tab keeps its
            // earlier value.
            tab = f instanceof CalendarActivity ? (CalendarActivity) f : tab;
        }
        pickMarch15();
        assertEquals("看牙", cellTitle(drawnTexts(null), 23));

        main.findViewById(R.id.rb_setting).performClick();
        idle();
        main.findViewById(R.id.action_daily).performClick();
        // The settings tab starts the diary list for a result; the same intent builds the list and
        // later routes the list's result back to main.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        DailyRecordList list = Robolectric.buildActivity(DailyRecordList.class, request).setup().get();
        ListView rows = list.findViewById(R.id.record_list);
        // The list order is not assumed: the row showing 看牙 is the one renamed and the other row
        // is the one deleted.
        int renamed = RecordScreensTest.rowText(list, 0, R.id.txt_date_content).equals("看牙") ? 0 : 1;
        rows.performItemClick(rows.getChildAt(renamed), renamed, renamed);
        Intent editor = shadowOf(list).getNextStartedActivityForResult().intent;
        // The record parcelled into the editor's intent is renamed and written with
        // RecordDao.update, then an OK result is delivered to the list.
        DailyRecord opened = editor.getParcelableExtra("main_click_date");
        opened.setTitle("复诊看牙");
        RecordDao.update(opened);
        shadowOf(list).receiveResult(editor, Activity.RESULT_OK, null);
        RecordScreensTest.multiDelete(list, 1 - renamed);
        list.finish();
        // The list's result code goes back to main under the original request; back on the
        // calendar tab, March is redrawn with the renamed entry and without the deleted one.
        shadowOf(main).receiveResult(request, shadowOf(list).getResultCode(), null);

        main.findViewById(R.id.rb_calendar).performClick();
        idle();
        List<String> texts = drawnTexts(null);
        assertEquals("复诊看牙", cellTitle(texts, 23));
        assertFalse(texts.contains("圣诞聚餐"));
    }

    @Test
    public void fabAddsRecordsForTheSelectedDayAndHoroscopeOpens() {
        showTab();
        pickMarch15();

        view(R.id.fab).performClick();
        tap("日记", "确定");
        // The fab opens a type dialog; 日记 then 确定 starts AddDailyActivity with a draft record for
        // the selected day, 15 March.
        Intent add = shadowOf(host).getNextStartedActivity();
        assertEquals(AddDailyActivity.class.getName(), add.getComponent().getClassName());
        DailyRecord draft = add.getParcelableExtra("main_click_date");
        assertEquals(15, draft.getRecordTime().get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.MARCH, draft.getRecordTime().get(Calendar.MONTH));

        // saved on the add screen, it shows on its day when the tab gets the result
        AddDailyActivity addPage = Robolectric.buildActivity(AddDailyActivity.class, add).setup().get();
        ((EditText) addPage.findViewById(R.id.text_record_title)).setText("看牙");
        addPage.findViewById(R.id.toolbar_ok_btn).performClick();
        idle();
        // The add screen was built from the same intent, so it saved that draft; its result code
        // and data go back to the tab through the host's shadow.
        shadowOf(host).receiveResult(add, shadowOf(addPage).getResultCode(), shadowOf(addPage).getResultIntent());
        idle();
        assertEquals("看牙", cellTitle(drawnTexts(null), 15));
        // Receiving the result keeps 15 as the selected day.
        assertEquals(15, current().getClickCell().date.get(Calendar.DAY_OF_MONTH));

        view(R.id.fab).performClick();
        tap("提醒", "确定");
        add = shadowOf(host).getNextStartedActivity();
        assertEquals(AddAlarmActivity.class.getName(), add.getComponent().getClassName());
        AlarmRecord alarm = add.getParcelableExtra("main_click_date");
        // The alarm's month is zero-based, so 15 March 2026 reads as 2026-2-15.
        assertEquals("2026-2-15", alarm.getYear() + "-" + alarm.getMonth() + "-" + alarm.getDay());

        view(R.id.fab).performClick();
        tap("排班", "确定");
        add = shadowOf(host).getNextStartedActivity();
        assertEquals(AddShiftsWorkActivity.class.getName(), add.getComponent().getClassName());
        ShiftsWorkRecord rota = add.getParcelableExtra("main_click_date");
        // The rota draft comes with four items, the first titled 白班, and starts on the selected
        // day.
        assertEquals(4, rota.getItems().size());
        assertEquals("白班", rota.getItems().get(0).getTitle());
        assertEquals(15, rota.getStartDate().get(Calendar.DAY_OF_MONTH));

        // The detail button on the horoscope card starts HoroscopeActivity.
        view(R.id.btn_xzys_detail).performClick();
        assertEquals(HoroscopeActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
