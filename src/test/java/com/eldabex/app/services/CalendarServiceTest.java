/*
 * Checks the path from a boot broadcast through CalendarReceiver to CalendarService. The receiver
 * asks for the service, and the test builds and runs that service once. Each test first seeds
 * AlarmRecordDao with alarms, stores a past next time under CalendarService.KEY_NEXT in
 * CalendarService.PREFS, and adjusts the GlobalSetting. It then inspects what the service left
 * behind: the next AlarmManager alarm, the posted notifications, the ring player and the stored
 * next time. The first test also follows the notification's intent into AlarmNoticeActivity and
 * reads the row it lists.
 */
package com.eldabex.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eldabex.app.CalendarLogger;
import com.eldabex.app.R;
import com.eldabex.app.data.AlarmRecordDao;
import com.eldabex.app.data.CalendarDatabase;
import com.eldabex.app.entities.AlarmRecord;
import com.eldabex.app.entities.GlobalSetting;
import com.eldabex.app.ui.activity.AlarmNoticeActivity;
import com.eldabex.app.util.LunarCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarServiceTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CalendarLogger.init(app);
    }

    /**
     * Rebuilds today from only its year, month and day before shifting it by offset days and
     * setting the hour. This is what lets two calls with the same arguments, such as day(1, 7)
     * here and in the assertion, give equal getTimeInMillis values.
     */
    private static LunarCalendar day(int offset, int hour) {
        LunarCalendar day = new LunarCalendar();
        day = new LunarCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        day.add(Calendar.DAY_OF_MONTH, offset);
        day.set(Calendar.HOUR_OF_DAY, hour);
        return day;
    }

    /**
     * Stores one alarm at the whole hour of time. Its content is the title followed by "的内容",
     * which the notification text assertion relies on.
     */
    private static void alarm(String title, LunarCalendar time, boolean pause) {
        AlarmRecord alarm = new AlarmRecord();
        alarm.setTitle(title);
        alarm.setContent(title + "的内容");
        alarm.setYear(time.get(Calendar.YEAR));
        alarm.setMonth(time.get(Calendar.MONTH));
        alarm.setDay(time.get(Calendar.DAY_OF_MONTH));
        alarm.setAlarmTime(time.get(Calendar.HOUR_OF_DAY), 0);
        alarm.setPause(pause);
        AlarmRecordDao.insert(alarm);
    }

    /** the start the receiver asks for, run to the end */
    private void bootAndRunService() {
        // The receiver is called directly with a boot intent. The test then takes the service
        // start that the receiver requested, checks that it targets CalendarService, and creates
        // and starts the service with start id 1.
        new CalendarReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CalendarService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(CalendarService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void schedulesNextUnpausedAlarmAndNotifies() {
        // Seeded alarms: a paused one tomorrow at 06:00, one tomorrow at 07:00, one the day after
        // at 05:00, and the overdue one. The expected next alarm is tomorrow at 07:00, because the
        // paused 06:00 alarm is skipped and 07:00 tomorrow comes before 05:00 the day after.
        alarm("暂停的", day(1, 6), true);
        alarm("开会", day(1, 7), false);
        alarm("体检", day(2, 5), false);
        // "晨跑" was scheduled for yesterday 23:00 and that time has passed
        alarm("晨跑", day(-1, 23), false);
        // KEY_NEXT is set to yesterday at 23:00, the overdue alarm's time. The assertions below
        // expect that alarm, and only that alarm, to be notified.
        app.getSharedPreferences(CalendarService.PREFS, Context.MODE_PRIVATE).edit()
                .putLong(CalendarService.KEY_NEXT, day(-1, 23).getTimeInMillis()).apply();
        // The stored setting is deep-cloned, changed to a ring path and 15 ring seconds, and saved
        // back.
        GlobalSetting setting = CalendarDatabase.getGlobalSetting().depthClone();
        setting.setRingPath("/sdcard/ring.mp3");
        setting.setRingSeconds(15);
        CalendarDatabase.saveGlobalSetting(setting);
        // Registering 60 s of media for the ring path lets the shadow player prepare and play it.
        // Because 60 s is longer than the 15 s ring, only the ring limit can stop playback within
        // the idle below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/ring.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        final List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(player);
            }
        });

        bootAndRunService();

        ShadowAlarmManager.ScheduledAlarm next = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(day(1, 7).getTimeInMillis(), next.triggerAtTime);
        assertEquals(CalendarReceiver.class.getName(), shadowOf(next.operation).getSavedIntent().getComponent().getClassName());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("晨跑", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("晨跑的内容", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        // the ring plays for the set seconds
        assertTrue(players.get(0).isPlaying());
        // Idling the main looper for 16 s, one second past the ring time, runs the stop that the
        // service scheduled. The player then ends in the END state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

        // tapping the notification lists the fired alarm
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        AlarmNoticeActivity notice = Robolectric.buildActivity(AlarmNoticeActivity.class, open).setup().get();
        // The list is the first child of the content view. The looper is idled before reading row
        // 0 so that the adapter has its data.
        ListView list = (ListView) ((ViewGroup) notice.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("晨跑", ((TextView) row.findViewById(R.id.alarm_title)).getText().toString());
        // The date row shows the alarm's short date string, then its hour and minute as "23:00".
        assertEquals(day(-1, 23).toShortString() + " 23:00",
                ((TextView) row.findViewById(R.id.alarm_date)).getText().toString());
    }

    @Test
    public void switchOffAndNothingLeft() {
        // The overdue alarm is due, but notifications are switched off, so nothing is posted. The
        // only other alarm is paused, so nothing is scheduled.
        alarm("晨跑", day(-1, 23), false);
        alarm("暂停的", day(1, 6), true);
        app.getSharedPreferences(CalendarService.PREFS, Context.MODE_PRIVATE).edit()
                .putLong(CalendarService.KEY_NEXT, day(-1, 23).getTimeInMillis()).apply();
        GlobalSetting setting = CalendarDatabase.getGlobalSetting().depthClone();
        setting.setIsNotification(false);
        CalendarDatabase.saveGlobalSetting(setting);

        bootAndRunService();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
        // only a paused alarm is left: nothing is scheduled
        assertEquals(null, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        // -1 is what the service stores when nothing is pending. The default of 0 passed here
        // would instead show that the key was never written.
        assertEquals(-1, app.getSharedPreferences(CalendarService.PREFS, Context.MODE_PRIVATE)
                .getLong(CalendarService.KEY_NEXT, 0));
    }
}
