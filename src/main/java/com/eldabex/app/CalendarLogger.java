/*
 * Holds static helpers for the calendar part of the app. Each log method writes the message to
 * Android's Log under the tag MainCalendar, and all but logErrorQuietly also pass it to
 * StatusBarUtils.log with a level letter (D, W or E). init prepares settings, the database and
 * colours from a context.
 */
package com.eldabex.app;

import android.content.Context;
import android.util.Log;

import com.eldabex.app.data.CalendarDatabase;
import com.eldabex.app.data.CalendarSettings;
import com.eldabex.app.monthui.CalendarColors;
import com.eldabex.app.util.StatusBarUtils;

public final class CalendarLogger {
    public static String[] names;

    /** Result code of a record screen after a delete. */
    public static final int RESULT_DELETED = 7;

    public static final int[] flags = {1, 32769, 2, 4, 8, 16, 32776, 32784};

    /**
     * Linear search over flags that returns the position of the first equal entry, or -1 when the
     * value is absent; for example, indexOfFlag(2) returns 2.
     */
    public static int indexOfFlag(int flag) {
        for (int i = 0; i < flags.length; ++i) {
            if (flags[i] == flag) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the value that Log.d gives back, so callers get the same int that Log returns.
     */
    public static int logDebug(String msg) {
        StatusBarUtils.log('D', msg);
        return Log.d("MainCalendar", msg);
    }

    /**
     * Settings and the database are initialised first, then loadColors runs before
     * loadPrimaryColor, in that fixed order.
     */
    public static void init(Context ctx) {
        CalendarSettings.init(ctx);
        CalendarDatabase.init(ctx);
        CalendarColors.loadColors(ctx);
        CalendarColors.loadPrimaryColor();
    }

    public static int logWarning(String msg) {
        StatusBarUtils.log('W', msg);
        return Log.w("MainCalendar", msg);
    }

    public static int logError(String msg) {
        StatusBarUtils.log('E', msg);
        return Log.e("MainCalendar", msg);
    }

    /**
     * Skips the status-bar log and writes only to Logcat.
     */
    public static int logErrorQuietly(String msg) {
        return Log.e("MainCalendar", msg);
    }
}
