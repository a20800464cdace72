/*
 * Runs as a short alarm pass. It first handles the time stored under KEY_NEXT if that time has
 * passed, then finds the earliest next time among unpaused alarms, arms one exact broadcast for
 * it, and stores it back. The stored time links one run to the next: a run fires only alarms whose
 * next time equals it exactly. The service stops itself at the end unless a ring is playing; in
 * that case stopRing ends it later.
 */
package com.eldabex.app.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.eldabex.app.CalendarLogger;
import com.eldabex.app.R;
import com.eldabex.app.data.AlarmRecordDao;
import com.eldabex.app.data.CalendarDatabase;
import com.eldabex.app.entities.AlarmRecord;
import com.eldabex.app.entities.GlobalSetting;
import com.eldabex.app.ui.activity.AlarmNoticeActivity;
import com.eldabex.app.util.LunarCalendar;
import com.eldabex.app.util.StatusBarUtils;

import java.util.ArrayList;

/**
 * 提醒服务。每次启动：若上次定的时间已到，提醒那一刻的提醒（通知栏按全局设置的开关，铃声按设置的文件和秒数），
 * 再找出所有未暂停提醒的下一次时间，用 AlarmManager 定时，到时由 CalendarReceiver 再启动本服务。
 */
public class CalendarService extends Service {

    static final String PREFS = "calendar_service";
    /**
     * Holds -1 when no alarm is armed.
     */
    static final String KEY_NEXT = "next_alarm_time";
    private static final String CHANNEL = "calendar_alarm";
    /**
     * A fixed id means repeated starts reuse the same foreground notification.
     */
    private static final int FOREGROUND_ID = 0x7fff0008;

    /**
     * stopRing runs on the main thread, the same thread that runs onStartCommand, so player needs
     * no locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;

    /**
     * Calls stopSelf() without an id, which stops the service even if newer starts have arrived
     * since.
     */
    private final Runnable stopRing = new Runnable() {
        @Override
        public void run() {
            releasePlayer();
            stopSelf();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 开机广播启动时日历页还没打开过
        CalendarLogger.init(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // CalendarReceiver 在后台用 startForegroundService 启动本服务
            startForeground(FOREGROUND_ID, builder().setContentText(getString(R.string.alarm_notice)).build());
        }
        long now = System.currentTimeMillis();
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // Reads -1 if nothing was ever scheduled.
        long due = prefs.getLong(KEY_NEXT, -1);
        ArrayList<AlarmRecord> alarms = new ArrayList<>();
        // Paused alarms are left out of both firing and scheduling.
        for (AlarmRecord r : AlarmRecordDao.getAll()) {
            if (!r.getPause()) alarms.add(r);
        }

        // due > 0 skips the -1 default. due <= now keeps an early start, such as one from a boot
        // broadcast, from firing alarms ahead of time.
        if (due > 0 && due <= now) {
            LunarCalendar dueDay = new LunarCalendar();
            dueDay.setTimeInMillis(due);
            ArrayList<AlarmRecord> fired = new ArrayList<>();
            for (AlarmRecord r : alarms) {
                // Asking from one millisecond before due means an alarm counts as fired only if
                // its next time is exactly due. An alarm whose next time is later is left for the
                // scheduling loop below.
                if (r.getNextTime(due - 1) == due) {
                    // The fired record carries the due day into the notice intent.
                    r.setRecordTime(dueDay);
                    fired.add(r);
                }
            }
            if (!fired.isEmpty()) {
                notifyAlarms(fired, due);
            }
        }

        // next stays -1 when no alarm has a positive time. Otherwise the earliest wins; for
        // example, 900, 500 and -1 give 500.
        long next = -1;
        for (AlarmRecord r : alarms) {
            long time = r.getNextTime(now);
            if (time > 0 && (next < 0 || time < next)) {
                next = time;
            }
        }
        // Scheduling -1 cancels the pending broadcast, so deleting or pausing the last alarm also
        // clears the armed time.
        schedule(next);
        prefs.edit().putLong(KEY_NEXT, next).apply();
        CalendarLogger.logDebug("next alarm at " + next);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the placeholder foreground notification.
            stopForeground(true);
        }
        // While a ring plays, the service stays alive until stopRing. stopSelf(startId) stops it
        // only if no newer start has arrived.
        if (player == null) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    private void schedule(long time) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, CalendarReceiver.class);
        // The same request code and intent are used every time. FLAG_UPDATE_CURRENT therefore
        // replaces the earlier broadcast, and cancel matches it, so at most one alarm is armed.
        PendingIntent pending = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (time < 0) {
            alarmManager.cancel(pending);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setExactAndAllowWhileIdle lets the broadcast fire even while the device is idle in
            // Doze on API 23 and later.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pending);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pending);
        }
    }

    private Notification.Builder builder() {
        // Creating a channel with an existing id is a no-op apart from updating its name, so
        // calling this on every build is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.alarm_notice),
                    NotificationManager.IMPORTANCE_HIGH));
            return new Notification.Builder(this, CHANNEL).setSmallIcon(android.R.drawable.ic_popup_reminder);
        }
        return new Notification.Builder(this).setSmallIcon(android.R.drawable.ic_popup_reminder);
    }

    private void notifyAlarms(ArrayList<AlarmRecord> fired, long due) {
        GlobalSetting setting = CalendarDatabase.getGlobalSetting();
        if (setting.getIsNotification()) {
            Intent open = new Intent(this, AlarmNoticeActivity.class);
            open.putParcelableArrayListExtra(AlarmNoticeActivity.EXTRA_ALARMS, fired);
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // One content intent is shared by every notification in this batch and carries the
            // whole fired list.
            PendingIntent content = PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            for (AlarmRecord r : fired) {
                // Falls back to the record's toString when it has no content.
                String text = StatusBarUtils.isNullOrEmpty(r.getContent()) ? r.toString() : r.getContent();
                // The record index becomes the notification id, so each record has its own
                // notification and a refire replaces it.
                manager.notify((int) r.getIndex(), builder().setContentTitle(r.getOnlyTitle()).setContentText(text)
                        .setWhen(due).setContentIntent(content).setAutoCancel(true).build());
            }
        }
        // The ring does not depend on the notification switch; it plays whenever a ring path is
        // set.
        if (!StatusBarUtils.isEmpty(setting.getRingPath())) {
            // Any earlier ring and its pending stop are cleared first, so one stop timer never
            // cuts a newer ring short.
            releasePlayer();
            handler.removeCallbacks(stopRing);
            try {
                player = new MediaPlayer();
                player.setDataSource(setting.getRingPath());
                player.setLooping(true);
                player.prepare();
                player.start();
                // For example, 30 seconds becomes a 30000 ms delay before stopRing.
                handler.postDelayed(stopRing, setting.getRingSeconds() * 1000L);
            } catch (Exception e) {
                CalendarLogger.logError("ring failed: " + e);
                // After a failure player is null, so onStartCommand goes on to stop the service at
                // once.
                releasePlayer();
            }
        }
    }

    private void releasePlayer() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        // Removing the callback keeps stopRing from running after the service is destroyed.
        handler.removeCallbacks(stopRing);
        releasePlayer();
        super.onDestroy();
    }
}
