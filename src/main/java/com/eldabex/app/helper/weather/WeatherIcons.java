/*
 * Maps a stored weather index to its icon and keeps the names array in a static cache shared by
 * all callers.
 */
package com.eldabex.app.helper.weather;

import android.content.Context;

import com.eldabex.app.R;

/**
 * 日记的天气：序号对应 R.array.weather_names 的名称和这里的图标。
 */
public class WeatherIcons {

    /**
     * Holds eight icons for indices 0 to 7. The names array must line up with them by index.
     */
    private static final int[] ICONS = {R.drawable.daily_weather_0, R.drawable.daily_weather_1,
            R.drawable.daily_weather_2, R.drawable.daily_weather_3, R.drawable.daily_weather_4,
            R.drawable.daily_weather_5, R.drawable.daily_weather_6, R.drawable.daily_weather_7};

    /**
     * Once loaded from resources, the array stays cached. setNames replaces it, and passing null
     * makes the next getNames read resources again.
     */
    private static String[] names;

    public static void setNames(String[] weatherNames) {
        names = weatherNames;
    }

    /** 未设置时从资源读取 */
    public static String[] getNames(Context context) {
        if (names == null) {
            names = context.getResources().getStringArray(R.array.weather_names);
        }
        return names;
    }

    /** 超出范围的序号用第一个图标 */
    public static int getIconRes(int weather) {
        // For example, -1 or 8 both fall back to icon 0.
        return ICONS[weather >= 0 && weather < ICONS.length ? weather : 0];
    }
}
