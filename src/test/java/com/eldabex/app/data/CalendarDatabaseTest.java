/*
 * Exercises the calendar's storage: daily records through RecordDao, alarms through
 * AlarmRecordDao, shift rotas through RecordSyncer, and the global setting through
 * CalendarDatabase. CalendarLogger.init loads that setting and applies it to statics such as
 * CalendarColors.primaryColor and StatusBarUtils.logFile. setUp runs init before each test, and
 * each test then reads its rows back through the same static accessors. rota and alarm build
 * fixtures, and on joins the titles of the alarms due on one day so that repeat rules can be
 * compared as a single string.
 */
package com.eldabex.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.eldabex.app.CalendarLogger;
import com.eldabex.app.entities.AlarmRecord;
import com.eldabex.app.entities.DailyRecord;
import com.eldabex.app.entities.GlobalSetting;
import com.eldabex.app.entities.ShiftsWorkItem;
import com.eldabex.app.entities.ShiftsWorkRecord;
import com.eldabex.app.monthui.CalendarColors;
import com.eldabex.app.util.LunarCalendar;
import com.eldabex.app.util.StatusBarUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarDatabaseTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        CalendarLogger.init(context);
    }

    /**
     * Builds a rota starting on 2026-03-10 whose period equals the number of day titles. Each item
     * gets a dayNo counting from 1 and the same 08:00 to 17:30 hours.
     */
    private static ShiftsWorkRecord rota(String title, String... days) {
        ShiftsWorkRecord rota = new ShiftsWorkRecord();
        rota.setTitle(title);
        rota.setStartDate(new LunarCalendar(2026, Calendar.MARCH, 10));
        rota.setPeriod(days.length);
        for (int i = 0; i < days.length; i++) {
            ShiftsWorkItem item = new ShiftsWorkItem();
            item.setDayNo(i + 1);
            item.setTitle(days[i]);
            item.setStartTime(8, 0);
            item.setEndTime(17, 30);
            rota.getItems().add(item);
        }
        return rota;
    }

    @Test
    public void storeRoundTrip() {
        // depthClone gives a separate copy to edit, which takes effect when it is passed to
        // saveGlobalSetting.
        GlobalSetting setting = CalendarDatabase.getGlobalSetting().depthClone();
        assertEquals("", setting.getRingPath());
        // In the fresh state record logging is off, so no log file is set.
        assertNull(StatusBarUtils.logFile);

        DailyRecord daily = new DailyRecord();
        daily.setTitle("春游");
        daily.setContent("公园");
        daily.setWeather(3);
        daily.setRecordTime(new LunarCalendar(2026, Calendar.MARCH, 21));
        assertTrue(RecordDao.insert(daily));
        AlarmRecord alarm = new AlarmRecord();
        alarm.setTitle("起床");
        alarm.setAlarmTime(7, 30);
        alarm.setRepeatType(2);
        assertTrue(AlarmRecordDao.insert(alarm));
        ShiftsWorkRecord rota = rota("三班倒", "白班", "夜班", "休息");
        assertTrue(RecordSyncer.add(rota));

        setting.setPrimaryColor(0xFF112233);
        // The shift index links the setting to the rota just added. getShiftRecord later returns
        // that rota because of this link; the second test shows that an unchosen rota gives null.
        setting.setShiftsWorkIndex(rota.getIndex());
        setting.setRingSeconds(45);
        setting.setIsRecordLog(true);
        CalendarDatabase.saveGlobalSetting(setting);

        // the app starts again: init runs twice and reads everything back
        CalendarLogger.init(context);
        // A second init must leave the same values, so init can run on every start.
        CalendarLogger.init(context);
        assertEquals(0xFF112233, CalendarColors.primaryColor);
        assertEquals(45, CalendarDatabase.getGlobalSetting().getRingSeconds());
        // With IsRecordLog on, applying the setting points StatusBarUtils.logFile at
        // CalendarSettings.logFile; turning it off at the end clears it again.
        assertEquals(CalendarSettings.logFile, StatusBarUtils.logFile);
        assertEquals("三班倒", RecordSyncer.getShiftRecord().getTitle());
        assertEquals("夜班", RecordSyncer.getShiftRecord().getItems().get(1).getTitle());
        // Items keep their times through storage: index 2 is the third day, 休息, still 08:00 to
        // 17:30 as rota set it.
        assertEquals("08:00~17:30", RecordSyncer.getShiftRecord().getItems().get(2).getStartTime() + "~"
                + RecordSyncer.getShiftRecord().getItems().get(2).getEndTime());

        DailyRecord stored = RecordDao.getRecordByIndex(daily.getIndex());
        assertEquals("公园", stored.getContent());
        assertEquals(3, stored.getWeather());
        // A record read back from storage is no longer marked as new.
        assertFalse(stored.getIsNew());
        // The record time prints as yyyy-MM-dd HH:mm, and a date set without a time comes back as
        // midnight.
        assertEquals("2026-03-21 00:00", stored.getRecordTime().toRecordTime());
        // getMonthRecords takes a zero-based Calendar month constant; the record appears under
        // March only.
        assertEquals(1, RecordDao.getMonthRecords(2026, Calendar.MARCH).size());
        assertEquals(0, RecordDao.getMonthRecords(2026, Calendar.APRIL).size());
        // getTitle puts the alarm time before the title, while getOnlyTitle, which on uses, gives
        // the bare title.
        assertEquals("07:30 起床", AlarmRecordDao.getAll().get(0).getTitle());

        // delete
        assertTrue(RecordDao.delete(daily.getIndex()));
        // Deleting the same index twice returns false, so delete reports whether a row was
        // removed.
        assertFalse(RecordDao.delete(daily.getIndex()));
        assertTrue(RecordDao.getRecords().isEmpty());
        assertTrue(AlarmRecordDao.delete(new ArrayList<>(Arrays.asList(alarm.getIndex()))));
        assertTrue(AlarmRecordDao.getAll().isEmpty());
        assertTrue(RecordSyncer.delete(rota.getIndex()));
        assertNull(RecordSyncer.getShiftRecord());
        assertTrue(RecordSyncer.queryAllShiftsRecords().isEmpty());

        setting.setIsRecordLog(false);
        CalendarDatabase.saveGlobalSetting(setting);
        CalendarDatabase.applySetting(context);
        assertNull(StatusBarUtils.logFile);
    }

    @Test
    public void titlesRotaFlagsAndDeletes() {
        DailyRecord a = new DailyRecord();
        a.setTitle("a");
        RecordDao.insert(a);
        DailyRecord b = new DailyRecord();
        b.setTitle("b");
        RecordDao.insert(b);
        // titleExists(title, index) ignores the row with the given index, so "a" counts as taken
        // when checked for b but not when checked for a itself.
        assertTrue(RecordDao.titleExists("a", b.getIndex()));
        assertFalse(RecordDao.titleExists("a", a.getIndex()));
        // one unknown index keeps every row
        assertFalse(RecordDao.deleteRecords(new ArrayList<>(Arrays.asList(a.getIndex(), 999L))));
        assertEquals(2, RecordDao.getRecords().size());
        assertTrue(RecordDao.deleteRecords(new ArrayList<>(Arrays.asList(a.getIndex(), b.getIndex()))));

        ShiftsWorkRecord rota = rota("两班", "白班", "夜班", "休息");
        RecordSyncer.add(rota);
        // Index 0 matches no rota, so the title is found; passing the rota's own index excludes
        // it.
        assertTrue(RecordSyncer.existsTitle("两班", 0));
        assertFalse(RecordSyncer.existsTitle("两班", rota.getIndex()));
        assertEquals("两班", RecordSyncer.getWorkShifts().get(0).Title);
        ArrayList<ShiftsWorkItem> items = rota.getItems();
        items.get(0).setTitle("早班");
        items.get(0).setFlag(1);
        items.get(2).setFlag(3);
        ShiftsWorkItem added = new ShiftsWorkItem();
        added.setDayNo(3);
        added.setTitle("中班");
        added.setFlag(2);
        items.add(added);
        // The list now holds four items, but the added one shares day number 3 with the third. As
        // the asserts show, the stored rota keeps three items with 中班 for day 3, one item per day
        // number, and the later item wins.
        assertTrue(RecordSyncer.update(rota));
        ShiftsWorkRecord stored = RecordSyncer.queryShiftsRecord(rota.getIndex());
        assertEquals(3, stored.getItems().size());
        assertEquals("早班", stored.getItems().get(0).getTitle());
        assertEquals("中班", stored.getItems().get(2).getTitle());

        // day numbers wrap around the period, also before the start date (2026-03-10)
        stored.setPeriod(3);
        assertEquals(0, stored.getDayNo(2026, Calendar.MARCH, 10));
        assertEquals(2, stored.getDayNo(2026, Calendar.MARCH, 12));
        assertEquals(0, stored.getDayNo(2026, Calendar.MARCH, 13));
        assertEquals(2, stored.getDayNo(2026, Calendar.MARCH, 9));
        assertEquals(1, stored.getDayNo(2026, Calendar.MARCH, 2));

        // a rota not chosen in the settings is not shown
        assertNull(RecordSyncer.getShiftRecord());
        assertTrue(RecordSyncer.deleteShiftsRecords(new ArrayList<>(Arrays.asList(rota.getIndex()))));
        assertTrue(RecordSyncer.getWorkShifts().isEmpty());
    }

    private static AlarmRecord alarm(String title, int repeatType) {
        AlarmRecord alarm = new AlarmRecord();
        alarm.setTitle(title);
        alarm.setYear(2026);
        alarm.setMonth(Calendar.MARCH);
        alarm.setDay(21);
        alarm.setAlarmTime(7, 30);
        alarm.setRepeatType(repeatType);
        return alarm;
    }

    /**
     * Concatenates the titles of the alarms AlarmRecordDao finds for that day, in the order it
     * returns them.
     */
    private static String on(int year, int month, int day) {
        StringBuilder sb = new StringBuilder();
        for (AlarmRecord r : AlarmRecordDao.getAlarmRecords(new LunarCalendar(year, month, day))) {
            sb.append(r.getOnlyTitle());
        }
        return sb.toString();
    }

    @Test
    public void alarmRepeatRules() {
        AlarmRecord once = alarm("O", 1);
        AlarmRecord daily = alarm("D", 2);
        // For these two alarms the action type matches the repeat type: 1 for once and 2 for
        // daily.
        assertEquals(1, once.getActionType());
        assertEquals(2, daily.getActionType());
        AlarmRecord weekly = alarm("W", 4);
        // W turns up on 2026-03-23 but not on the 21st or the 24th, so the mask alone decides its
        // days.
        weekly.setWeekMask(2 | 8);
        // LUNAR is or-ed into the repeat type, so N and L take their day from the lunar date, and
        // setLunar sets that date for N.
        AlarmRecord midAutumn = alarm("N", AlarmRecord.LUNAR | 16);
        midAutumn.setLunar(8, 15);
        AlarmRecord paused = alarm("P", 2);
        // P repeats daily, yet because it is paused it never appears in any result.
        paused.setPause(true);
        for (AlarmRecord r : new AlarmRecord[]{once, daily, weekly, alarm("M", 8), alarm("Y", 16),
                alarm("L", AlarmRecord.LUNAR | 8), midAutumn, paused}) {
            AlarmRecordDao.insert(r);
        }

        // Nothing is due before the alarms' start date of 2026-03-21, not even the daily ones.
        assertEquals("", on(2026, Calendar.MARCH, 20));
        // 2026-03-21 is a Saturday and 二月初三
        assertEquals("ODMYL", on(2026, Calendar.MARCH, 21));
        // The later dates show the rules: April 21 gives DM and 2027-03-21 gives DMY, so 8 repeats
        // monthly and 16 yearly by solar date. L, which is LUNAR | 8, repeats monthly by lunar
        // date, from 二月初三 to 三月初三.
        assertEquals("DW", on(2026, Calendar.MARCH, 23));
        assertEquals("D", on(2026, Calendar.MARCH, 24));
        // 2026-04-19 is 三月初三
        assertEquals("DL", on(2026, Calendar.APRIL, 19));
        assertEquals("DM", on(2026, Calendar.APRIL, 21));
        // 2026-09-25 is 八月十五
        assertEquals("DN", on(2026, Calendar.SEPTEMBER, 25));
        assertEquals("DMY", on(2027, Calendar.MARCH, 21));

        LunarCalendar after = new LunarCalendar(2026, Calendar.MARCH, 21);
        after.set(Calendar.HOUR_OF_DAY, 8);
        LunarCalendar next = new LunarCalendar(2026, Calendar.MARCH, 22);
        next.set(Calendar.HOUR_OF_DAY, 7);
        next.set(Calendar.MINUTE, 30);
        // From 08:00 on the 21st, the daily alarm's next time is 07:30 on the 22nd, while a
        // one-time alarm whose time has passed gives -1.
        assertEquals(next.getTimeInMillis(), daily.getNextTime(after.getTimeInMillis()));
        assertEquals(-1, once.getNextTime(after.getTimeInMillis()));
        // toString gives the alarm's date and time without its title.
        assertEquals("2026-03-21 07:30", AlarmRecordDao.getAll().get(0).toString());
    }
}
