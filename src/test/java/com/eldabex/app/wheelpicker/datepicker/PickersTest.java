/*
 * Shows each date, time and wheel picker as a dialog, clicks labels by their text, and collects
 * the callback values in picked, which is then compared as one list. tap idles the main looper
 * before clicking, so the dialog is laid out, and again after, so any posted callbacks run.
 * DateTimePicker takes and returns zero-based months, while LunarMonthDayPicker returns lunar
 * months from 1.
 */
package com.eldabex.app.wheelpicker.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    private Activity activity;
    /**
     * Shared by every picker in one test, so the list's order is the order the callbacks fired.
     */
    private final List<Object> picked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** first view showing this text in the latest dialog, in layout order */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The root is taken once, but each text is looked up only when its turn comes, so a click that
     * rebuilds a wheel affects where later texts are found.
     */
    private void tap(String... texts) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String text : texts) {
            find(root, text).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dateTimePicker() {
        DateTimePicker picker = new DateTimePicker(activity);
        // Month 1 here is February.
        picker.setDate(2026, 1, 17);
        picker.setCallback(new DateTimePicker.DateCallback() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                picked.add(year + "-" + month + "-" + day);
            }
        });
        picker.show();
        // February 2026 has no 29th to 31st
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "29") == null);
        // Changing only the year keeps the month and day, so the selection becomes 17 February
        // 2028.
        tap("2028");
        // the header shows the lunar date of 2028-02-17
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "戊申猴年正月廿三") != null);
        tap("确定");
        // The callback hands back the zero-based month: 1 for February.
        assertEquals("[2028-1-17]", picked.toString());

        DateTimePicker.DateTimeCallback times = new DateTimePicker.DateTimeCallback() {
            @Override
            public void onDateTimeSelected(int year, int month, int day, int hour, int minute) {
                picked.add(year + "-" + month + "-" + day + " " + hour + ":" + minute);
            }
        };
        DateTimePicker timePicker = new DateTimePicker(activity, DateTimePicker.HOUR_MINUTE);
        timePicker.setDateTime(2026, 1, 17, 8, 30);
        timePicker.setCallback(times);
        timePicker.show();
        tap("确定");
        // Index 1, because index 0 holds the date from the first picker.
        assertEquals("2026-1-17 8:30", picked.get(1));
        // with no time given it hands on the 00:00 the wheels show
        DateTimePicker untimed = new DateTimePicker(activity, DateTimePicker.HOUR_MINUTE);
        untimed.setCallback(times);
        untimed.show();
        tap("确定");
        // With nothing set, the wheels start at 1 January 2000, 00:00, and confirming passes that
        // on as 2000-0-1 0:0.
        assertEquals("2000-0-1 0:0", picked.get(2));
    }

    @Test
    public void wheelPickers() {
        NumberRangePicker numbers = new NumberRangePicker(activity);
        numbers.addRange(2, 8);
        // Confirming without moving the wheel hands on "4", the value added after the range 2 to
        // 8.
        numbers.addValue(4);
        numbers.setOnOptionSelectedListener(new StringWheelPicker.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(String item) {
                picked.add(item);
            }
        });
        numbers.show();
        tap("确定");

        StringWheelPicker types = new StringWheelPicker(activity, new String[]{"白班", "夜班", "休息"});
        // In this mode the index listener fires, so tapping "夜班" records its position, 1.
        types.setMode(1);
        types.setVisibleCount(16);
        types.setWheelIndexListener(new StringWheelPicker.WheelIndexListener() {
            @Override
            public void onIndexSelected(int index) {
                picked.add(index);
            }
        });
        types.show();
        tap("夜班", "确定");

        TimeRangePicker range = new TimeRangePicker(activity);
        range.setTimeRange(8, 0, 17, 30);
        range.setOnTimeRangePickedListener(new TimeRangePicker.OnTimeRangePickedListener() {
            @Override
            public void onTimeRangePicked(int fromHour, int fromMinute, int endHour, int endMinute) {
                picked.add(fromHour + ":" + fromMinute + "~" + endHour + ":" + endMinute);
            }
        });
        range.show();
        // the first "10" is in the start-hour wheel
        tap("10", "确定");

        WeatherPicker weather = new WeatherPicker(activity);
        weather.setSelectedWeather(2);
        weather.setOnWeatherSelectedListener(new WeatherPicker.OnWeatherSelectedListener() {
            @Override
            public void onWeatherSelected(int index) {
                picked.add("w" + index);
            }
        });
        weather.show();
        // The preset is index 2, and tapping "雪" yields w6, so "雪" sits at index 6 in the list.
        tap("雪", "确定");

        LunarMonthDayPicker lunar = new LunarMonthDayPicker(activity);
        lunar.setCallback(new LunarMonthDayPicker.LunarMonthDayListener() {
            @Override
            public void onLunarSelected(int month, int day) {
                picked.add(month + "/" + day);
            }
        });
        lunar.show();
        // "八月" and "十五" give 8/15, with the month counted from 1.
        tap("八月", "十五", "确定");

        // cancel hands nothing on
        TimeRangePicker cancelled = new TimeRangePicker(activity);
        cancelled.setOnTimeRangePickedListener(new TimeRangePicker.OnTimeRangePickedListener() {
            @Override
            public void onTimeRangePicked(int fromHour, int fromMinute, int endHour, int endMinute) {
                picked.add("cancelled");
            }
        });
        cancelled.show();
        tap("取消");
        // The listeners ran in order and cancel added nothing: 4 from the number wheel, 1 from the
        // shift wheel, then the time range, the weather index and the lunar day.
        assertEquals("[4, 1, 10:0~17:30, w6, 8/15]", picked.toString());
    }
}
