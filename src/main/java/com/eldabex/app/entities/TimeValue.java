/*
 * Plain mutable hour and minute pair with no range check. toString zero-pads both, so 7 and 5
 * print as 07:05.
 */
package com.eldabex.app.entities;

import java.util.Locale;

/**
 * 时:分，toString 为 HH:mm。
 */
public class TimeValue {

    public int Hour;

    public int Minute;

    public TimeValue(int hour, int minute) {
        this.Hour = hour;
        this.Minute = minute;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "%02d:%02d", Hour, Minute);
    }
}
