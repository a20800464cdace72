/*
 * Robolectric tests, run in the zh locale, that drive the editors and list screens the way a user
 * would and check the stored results. Every test starts from an empty store. An editor receives
 * its record in the intent under main_click_date. Dialog choices are made by tapping their visible
 * Chinese text, and saved data is read back through RecordDao, RecordSyncer and AlarmRecordDao.
 * The shared static helpers idle the main looper after every click or tap, and the dialog lookups
 * depend on that. The list tests change the store themselves, fake the editor's result with
 * receiveResult, and then check the refreshed rows and multi-select delete.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eldabex.app.CalendarLogger;
import com.eldabex.app.R;
import com.eldabex.app.data.AlarmRecordDao;
import com.eldabex.app.data.RecordDao;
import com.eldabex.app.data.RecordSyncer;
import com.eldabex.app.entities.AlarmRecord;
import com.eldabex.app.entities.DailyRecord;
import com.eldabex.app.entities.ShiftsWorkItem;
import com.eldabex.app.entities.ShiftsWorkRecord;
import com.eldabex.app.services.CalendarService;
import com.eldabex.app.util.LunarCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

/** The diary, rota and alarm editors and their lists, started as the calendar tab and settings page start them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class RecordScreensTest {

    @Before
    public void setUp() {
        // CalendarLogger is initialised with the application before any store access in the test.
        CalendarLogger.init(RuntimeEnvironment.getApplication());
        clearStore();
    }

    /** the store outlives a test, so each starts empty */
    static void clearStore() {
        // All indexes are collected first and then deleted with one call per kind, so no list is
        // changed while it is being iterated.
        ArrayList<Long> daily = new ArrayList<>(), alarms = new ArrayList<>(), rotas = new ArrayList<>();
        for (DailyRecord r : RecordDao.getRecords()) daily.add(r.getIndex());
        for (AlarmRecord r : AlarmRecordDao.getAll()) alarms.add(r.getIndex());
        for (ShiftsWorkRecord r : RecordSyncer.queryAllShiftsRecords()) rotas.add(r.getIndex());
        RecordDao.deleteRecords(daily);
        AlarmRecordDao.delete(alarms);
        RecordSyncer.deleteShiftsRecords(rotas);
    }

    /**
     * A null record starts the screen with no extra; every test here passes a record.
     */
    static <T extends Activity> T start(Class<T> type, android.os.Parcelable record) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // This is the extra key the editors read their record from and the lists send it under, as
        // the list tests check.
        if (record != null) intent.putExtra("main_click_date", record);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; it returns null when
     * none matches, and callers that click the result then throw a NullPointerException.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** taps each text in turn in the latest dialog */
    static void tap(String... texts) {
        // Idles first so the dialog opened by the last click exists; idles after each tap and
        // re-reads getLatestDialog, because a tap may close or replace the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        for (String text : texts) {
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles so any dialog or posted work from the click is in place before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static DailyRecord newDiary(String title) {
        DailyRecord r = new DailyRecord();
        r.setRecordTime(new LunarCalendar(2026, Calendar.MARCH, 10));
        // An empty title gives a record the editors treat as new and unnamed, as titleRules and
        // discardPrompt use.
        r.setTitle(title);
        return r;
    }

    /** a new rota as the calendar tab's FAB builds it */
    static ShiftsWorkRecord newRota() {
        ShiftsWorkRecord r = new ShiftsWorkRecord();
        r.setStartDate(new LunarCalendar(2026, Calendar.MARCH, 10));
        // Period 4, with days 1 to 4 titled from the first four work_type entries and each running
        // 00:00 to 23:59; the rota test later cuts the period to 3.
        r.setPeriod(4);
        String[] types = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.work_type);
        for (int i = 0; i < 4; i++) {
            ShiftsWorkItem item = new ShiftsWorkItem();
            item.setDayNo(i + 1);
            item.setTitle(types[i]);
            item.setStartTime(0, 0);
            item.setEndTime(23, 59);
            r.getItems().add(item);
        }
        return r;
    }

    static AlarmRecord newAlarm(String title) {
        AlarmRecord r = new AlarmRecord();
        // The 8:30 time is what the alarm test's hour change starts from.
        r.setAlarmTime(8, 30);
        r.setYear(2026);
        r.setMonth(Calendar.MARCH);
        r.setDay(10);
        r.setTitle(title);
        return r;
    }

    @Test
    public void diary() {
        AddDailyActivity add = start(AddDailyActivity.class, newDiary(""));
        // An unsaved record opens under the add title; the saved record below opens under the edit
        // title.
        assertEquals("添加日记", text(add, R.id.toolbar_title));
        ((EditText) add.findViewById(R.id.text_record_title)).setText("体检");
        ((EditText) add.findViewById(R.id.text_record_content)).setText("空腹");
        click(add, R.id.record_time);
        tap("2027", "确定");
        click(add, R.id.record_weather);
        tap("雪", "确定");
        // One tap on display_layout flips display, which is saved as false.
        click(add, R.id.display_layout);
        click(add, R.id.toolbar_ok_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // clearStore leaves this as the only diary, so it sits at index 0.
        DailyRecord saved = RecordDao.getRecords().get(0);
        // Joins title, content, year, weather and display; the 雪 choice is stored as weather 6.
        assertEquals("体检 空腹 2027 6 false", saved.getTitle() + " " + saved.getContent() + " "
                + saved.getRecordTime().get(Calendar.YEAR) + " " + saved.getWeather() + " " + saved.getDisplay());

        AddDailyActivity edit = start(AddDailyActivity.class, saved);
        assertEquals("编辑日记", text(edit, R.id.toolbar_title));
        ((EditText) edit.findViewById(R.id.text_record_title)).setText("复查");
        click(edit, R.id.toolbar_ok_btn);
        // Saving the edit updates the record at the same index rather than adding a new one.
        assertEquals("复查", RecordDao.getRecordByIndex(saved.getIndex()).getTitle());

        AddDailyActivity delete = start(AddDailyActivity.class, RecordDao.getRecordByIndex(saved.getIndex()));
        click(delete, R.id.toolbar_delete_btn);
        tap("确定");
        // Delete ends with CalendarLogger.RESULT_DELETED instead of RESULT_OK, the code alarmList
        // feeds its list.
        assertEquals(CalendarLogger.RESULT_DELETED, shadowOf(delete).getResultCode());
        assertTrue(delete.isFinishing());
        assertEquals(0, RecordDao.getRecords().size());
    }

    @Test
    public void rota() {
        AddShiftsWorkActivity add = start(AddShiftsWorkActivity.class, newRota());
        ((EditText) add.findViewById(R.id.text_shifts_title)).setText("三班倒");
        click(add, R.id.period_layout);
        tap("3", "确定");
        // With period 3 the fourth day layout is hidden, and only three items are saved.
        assertEquals(View.GONE, add.findViewById(R.id.work_day_layout_4).getVisibility());
        View day1 = add.findViewById(R.id.work_day_layout_1);
        day1.findViewById(R.id.work_day_title).performClick();
        tap("夜班", "确定");
        day1.findViewById(R.id.work_time_slot).performClick();
        // Tapping 10 sets the start hour; the end stays at newRota's 23:59, giving 10:00~23:59
        // below.
        tap("10", "确定");
        click(add, R.id.start_date_layout);
        tap("2027", "确定");
        click(add, R.id.toolbar_ok_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Takes the index from the full list, then reloads that record by index to read its items.
        ShiftsWorkRecord saved = RecordSyncer.queryShiftsRecord(RecordSyncer.queryAllShiftsRecords().get(0).getIndex());
        ShiftsWorkItem first = saved.getItems().get(0);
        assertEquals("三班倒 3 3 2027 夜班 10:00~23:59", saved.getTitle() + " " + saved.getPeriod() + " "
                + saved.getItems().size() + " " + saved.getStartDate().get(Calendar.YEAR) + " "
                + first.getTitle() + " " + first.getStartTime() + "~" + first.getEndTime());

        AddShiftsWorkActivity edit = start(AddShiftsWorkActivity.class, saved);
        assertEquals("编辑排班", text(edit, R.id.toolbar_title));
        assertEquals("夜班", ((TextView) edit.findViewById(R.id.work_day_layout_1).findViewById(R.id.work_day_title)).getText());
        click(edit, R.id.toolbar_delete_btn);
        tap("确定");
        assertEquals(CalendarLogger.RESULT_DELETED, shadowOf(edit).getResultCode());
        assertEquals(0, RecordSyncer.queryAllShiftsRecords().size());
    }

    @Test
    public void alarm() {
        AlarmRecord record = newAlarm("交房租");
        record.setActionType(1);
        // With action type 1 the repeat row starts hidden; choosing 每周 brings it up for the next
        // click.
        AddAlarmActivity add = start(AddAlarmActivity.class, record);
        assertEquals("交房租", text(add, R.id.text_alarm_title));
        assertEquals(View.GONE, add.findViewById(R.id.alarm_repeat_layout).getVisibility());
        click(add, R.id.alarm_type_layout);
        tap("每周", "确定");
        click(add, R.id.alarm_repeat_layout);
        // The week dialog's ListView is the grandparent of the 星期一 text; clicking row 1 adds a
        // second day, giving 一二.
        ListView week = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "星期一")
                .getParent().getParent();
        week.performItemClick(week.getChildAt(1), 1, 1);
        tap("确定");
        assertEquals("每周 一二", text(add, R.id.alarm_repeat));
        click(add, R.id.alarm_time_layout);
        // Tapping 00 changes the hour, so 8:30 becomes 00:30.
        tap("00", "确定");
        click(add, R.id.toolbar_ok_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Saving an alarm starts CalendarService.
        assertEquals(CalendarService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        AlarmRecord saved = AlarmRecordDao.getAll().get(0);
        // Reads repeat type, action type, week mask and time; mask 6 is 2 + 4, two set bits for
        // the two days chosen.
        assertEquals("4 2 6 00:30", saved.getRepeatType() + " " + saved.getActionType() + " "
                + saved.getWeekMask() + " " + saved.getAlarmTime());

        AddAlarmActivity delete = start(AddAlarmActivity.class, saved);
        assertEquals("编辑提醒", text(delete, R.id.toolbar_title));
        click(delete, R.id.toolbar_delete_btn);
        tap("确定");
        assertEquals(CalendarLogger.RESULT_DELETED, shadowOf(delete).getResultCode());
        assertEquals(0, AlarmRecordDao.getAll().size());
    }

    /** long-presses a row, checks the given rows and deletes them through the toolbar button */
    static void multiDelete(Activity list, int... positions) {
        ListView view = (ListView) list.findViewById(R.id.record_list);
        // A long press on row 0 enters selection mode, which shows the toolbar ok button; only the
        // positions checked next are deleted.
        view.getOnItemLongClickListener().onItemLongClick(view, view.getChildAt(0), 0, 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.toolbar_ok_btn).getVisibility());
        for (int p : positions) view.setItemChecked(p, true);
        click(list, R.id.toolbar_ok_btn);
        tap("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    static String rowText(Activity list, int position, int id) {
        // Idles so the list has reloaded after a result or deletion; getView with a null
        // convertView inflates a fresh row from the adapter's current data.
        shadowOf(Looper.getMainLooper()).idle();
        ListView view = (ListView) list.findViewById(R.id.record_list);
        return ((TextView) view.getAdapter().getView(position, null, view).findViewById(id)).getText().toString();
    }

    @Test
    public void dailyList() {
        // Inserted as 甲, 乙, 丙, so row 1 is 乙.
        for (String title : new String[]{"甲", "乙", "丙"}) RecordDao.insert(newDiary(title));
        DailyRecordList list = Robolectric.buildActivity(DailyRecordList.class).setup().get();
        ListView view = (ListView) list.findViewById(R.id.record_list);
        assertEquals(3, view.getCount());
        view.performItemClick(view.getChildAt(1), 1, 1);
        Intent editor = shadowOf(list).getNextStartedActivityForResult().intent;
        DailyRecord opened = editor.getParcelableExtra("main_click_date");
        assertEquals(AddDailyActivity.class.getName(), editor.getComponent().getClassName());
        opened.setTitle("乙改");
        RecordDao.update(opened);
        // The test edits the store itself and fakes the editor's RESULT_OK; only the list's reload
        // can then show 乙改 in row 1.
        shadowOf(list).receiveResult(editor, Activity.RESULT_OK, null);
        assertEquals("乙改", rowText(list, 1, R.id.txt_date_content));

        // Removing rows 0 and 2 leaves only 乙改, now at row 0.
        multiDelete(list, 0, 2);
        assertEquals(1, RecordDao.getRecords().size());
        assertEquals(1, view.getCount());
        assertEquals("乙改", rowText(list, 0, R.id.txt_date_content));
    }

    @Test
    public void alarmList() {
        for (String title : new String[]{"甲", "乙", "丙"}) AlarmRecordDao.insert(newAlarm(title));
        AlarmRecordList list = Robolectric.buildActivity(AlarmRecordList.class).setup().get();
        ListView view = (ListView) list.findViewById(R.id.record_list);
        assertEquals("甲", rowText(list, 0, R.id.txt_date_content));
        // the pause toggle saves and restarts the service
        view.getChildAt(0).findViewById(R.id.pause_button).performClick();
        // The toggle is saved at once, without opening the editor.
        assertTrue(AlarmRecordDao.getAll().get(0).getPause());
        assertEquals(CalendarService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // Row 2 (丙) opens the editor; the test deletes that record itself and returns
        // RESULT_DELETED, leaving two rows.
        view.performItemClick(view.getChildAt(2), 2, 2);
        Intent editor = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddAlarmActivity.class.getName(), editor.getComponent().getClassName());
        ArrayList<Long> gone = new ArrayList<>();
        gone.add(((AlarmRecord) editor.getParcelableExtra("main_click_date")).getIndex());
        AlarmRecordDao.delete(gone);
        shadowOf(list).receiveResult(editor, CalendarLogger.RESULT_DELETED, null);
        assertEquals(2, view.getCount());

        // Deleting row 1 (乙) leaves 甲 as the only alarm.
        multiDelete(list, 1);
        assertEquals(1, view.getCount());
        assertEquals("甲", AlarmRecordDao.getAll().get(0).getOnlyTitle());
    }

    @Test
    public void shiftsList() {
        for (String title : new String[]{"甲", "乙"}) {
            ShiftsWorkRecord r = newRota();
            r.setTitle(title);
            RecordSyncer.add(r);
        }
        ShiftsWorkRecordList list = Robolectric.buildActivity(ShiftsWorkRecordList.class).setup().get();
        ListView view = (ListView) list.findViewById(R.id.record_list);
        // A rota row shows its title followed by its period, here [周期4天] for period 4.
        assertEquals("乙 [周期4天]", rowText(list, 1, R.id.txt_date_content));
        view.performItemClick(view.getChildAt(0), 0, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult editor = shadowOf(list).getNextStartedActivityForResult();
        // The rota list starts its editor with request code 2.
        assertEquals(2, editor.requestCode);
        ShiftsWorkRecord opened = editor.intent.getParcelableExtra("main_click_date");
        opened.setTitle("甲改");
        RecordSyncer.update(opened);
        shadowOf(list).receiveResult(editor.intent, Activity.RESULT_OK, null);
        assertEquals("甲改 [周期4天]", rowText(list, 0, R.id.txt_date_content));

        multiDelete(list, 1);
        assertEquals(1, view.getCount());
        assertEquals("甲改", RecordSyncer.queryAllShiftsRecords().get(0).getTitle());
    }

    /** title required, unique among records of its kind, and kept when a record is edited */
    @Test
    public void titleRules() {
        RecordDao.insert(newDiary("体检"));
        AddDailyActivity daily = start(AddDailyActivity.class, newDiary(""));
        click(daily, R.id.toolbar_ok_btn);
        // Saving with an empty title shows a 请输入标题 dialog.
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入标题") != null);
        ((EditText) daily.findViewById(R.id.text_record_title)).setText("体检");
        click(daily, R.id.toolbar_ok_btn);
        // A duplicate title shows a toast, keeps the editor open and stores nothing new.
        assertEquals("已存在同名记录", ShadowToast.getTextOfLatestToast());
        assertFalse(daily.isFinishing());
        assertEquals(1, RecordDao.getRecords().size());
        // the record's own title is no clash
        AddDailyActivity same = start(AddDailyActivity.class, RecordDao.getRecords().get(0));
        click(same, R.id.toolbar_ok_btn);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        ShiftsWorkRecord stored = newRota();
        stored.setTitle("两班");
        RecordSyncer.add(stored);
        AddShiftsWorkActivity shifts = start(AddShiftsWorkActivity.class, newRota());
        // The rota editor follows the same empty-title and duplicate rules.
        click(shifts, R.id.toolbar_ok_btn);
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入标题") != null);
        ((EditText) shifts.findViewById(R.id.text_shifts_title)).setText("两班");
        click(shifts, R.id.toolbar_ok_btn);
        assertEquals("已存在同名记录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, RecordSyncer.queryAllShiftsRecords().size());

        AddAlarmActivity alarm = start(AddAlarmActivity.class, newAlarm(""));
        // Only the empty-title rule is checked for alarms; nothing is saved.
        click(alarm, R.id.toolbar_ok_btn);
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入标题") != null);
        assertEquals(0, AlarmRecordDao.getAll().size());
    }

    /** back with changes asks first: cancel stays, confirm leaves without saving; no change leaves at once */
    @Test
    public void discardPrompt() {
        Activity[] screens = {
                start(AddDailyActivity.class, newDiary("")),
                start(AddShiftsWorkActivity.class, newRota()),
                start(AddAlarmActivity.class, newAlarm(""))};
        int[] titles = {R.id.text_record_title, R.id.text_shifts_title, R.id.text_alarm_title};
        // Each editor gets an unsaved title, so its first finish opens the prompt instead of
        // closing.
        for (int i = 0; i < screens.length; i++) {
            ((EditText) screens[i].findViewById(titles[i])).setText("未保存");
            screens[i].finish();
            // 取消 dismisses the prompt, and the screen stays open.
            tap("取消");
            assertFalse(screens[i].isFinishing());
            screens[i].finish();
            assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "放弃本次编辑吗？") != null);
            // 确定 in the prompt finishes the screen without saving.
            tap("确定");
            assertTrue(screens[i].isFinishing());
        }
        // The summed count of all three kinds must be 0, so none of the discarded edits was
        // stored.
        assertEquals(0, RecordDao.getRecords().size() + RecordSyncer.queryAllShiftsRecords().size()
                + AlarmRecordDao.getAll().size());
        AddDailyActivity untouched = start(AddDailyActivity.class, newDiary(""));
        // With no change, finish closes the screen at once and shows no prompt.
        untouched.finish();
        assertTrue(untouched.isFinishing());
    }
}
