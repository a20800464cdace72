package com.eldabex.app.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.eldabex.app.CalendarLogger;

public class CalendarReceiver extends BroadcastReceiver {

    /**
     * Each broadcast calls startService again. A service that is already running gets another
     * start command instead of a second instance.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        CalendarLogger.logDebug("Receive start alarm service: " + intent.getAction());
        context.startService(new Intent(context, CalendarService.class));
    }
}
