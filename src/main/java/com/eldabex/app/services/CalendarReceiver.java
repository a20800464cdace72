/*
 * Broadcast receiver that logs the received action and then starts CalendarService.
 */
package com.eldabex.app.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.eldabex.app.CalendarLogger;

public class CalendarReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CalendarLogger.logDebug("Receive start alarm service: " + intent.getAction());
        // 8.0 起后台广播里只能启动前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, a service started this way must call startForeground shortly after
            // starting, or the system stops the app with an error.
            context.startForegroundService(new Intent(context, CalendarService.class));
        } else {
            context.startService(new Intent(context, CalendarService.class));
        }
    }
}
