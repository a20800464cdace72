/*
 * Static helpers that read this app's package data and battery extras, plus two formatters. The
 * package helpers query PackageManager for the current package and fall back to a default when the
 * lookup throws. The battery helpers read extras from a battery status Intent, while setTime and
 * formatBytes turn a percentage or a byte count into display strings. The methods share no state.
 */
package com.belroVio.libs.base.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;

public class Utils {
    private static final int SECONDS_PER_MINUTE = 60;
    private static final int SECONDS_PER_HOUR = 3600;
    private static final int SECONDS_PER_DAY = 86400;

    /**
     * Get the percentage of battery remaining.
     *
     * @param batteryStatus The battery status {@link Intent}.
     * @return The percentage of battery remaining.
     */
    public static String getBatteryPercentage(Intent batteryStatus) {
        // Integer arithmetic truncates: level 37 with scale 50 gives "74", and missing extras
        // default to 0 and 100, giving "0".
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return String.valueOf(level * 100 / scale);
    }

    /**
     * Get the version name of an {@link Context}.
     *
     * @param context The {@link Context}.
     * @return The version name of a {@link Context}.
     */
    public static String getVersionName(Context context) {
        // This default is returned unchanged if the package lookup throws.
        String versionName = "1.1.4";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return versionName;
    }

    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup throws.
        int versionCode = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取app的名称
     */
    public static String getAppName(Context context) {
        String x_app_name = null;
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            //因为应用的名称是一个单独的int值所有获取之后需要使用上下文来换取一下。
            int labelRid = info.applicationInfo.labelRes;
            x_app_name = context.getResources().getString(labelRid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return x_app_name;
    }

    /**
     * Reads the name from PackageInfo for the context's own package and returns null if the lookup
     * throws; PopupProtocol.requestData passes this value to the link request.
     */
    public static String getPackageName(Context context) {
        String packageName = null;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            packageName = pInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return packageName;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusHeight(Activity activity) {
        int statusBarHeight = 0;
        // Reads the system dimen status_bar_height; the result is 0 below KITKAT or when the
        // identifier lookup returns 0.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

    /**
     * 获取电池温度
     */
    public static double getBatteryT(Intent batteryStatus) {
        // Raw extra in tenths of a degree Celsius, not scaled here: 315 is returned as 315.0,
        // meaning 31.5 °C.
        return batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
    }

    /**
     * 获取电池电压
     */
    public static double getVoltage(Intent batteryStatus) {
        // 获取当前电池电压
        return batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000.0;
    }

    /**
     * 电池健康状况
     */
    public static String getHealth(Intent batteryStatus) {
        // Only BATTERY_HEALTH_OVER_VOLTAGE maps to "差"; every other value, including the default 1
        // for a missing extra, gives "优".
        int health = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, 1);
        String statu = "优";
        if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE)
            statu = "差";
        else
            statu = "优";
        return statu;
    }

    /**
     * Maps a percentage to a fixed string in bands whose upper bounds are inclusive: 95 gives
     * 38小时10分 and 90 gives 34小时20分, while 5 or below and anything above 100 fall through to the
     * last string.
     */
    public static String setTime(int percent) {
        String time = "";
        if (percent > 90 && percent <= 100)
            time = "38小时10分";
        else if (percent > 80 && percent <= 90)
            time = "34小时20分";
        else if (percent > 70 && percent <= 80)
            time = "30小时30分";
        else if (percent > 60 && percent <= 70)
            time = "25小时05分";
        else if (percent > 50 && percent <= 60)
            time = "20小时03分";
        else if (percent > 40 && percent <= 50)
            time = "15小时26分";
        else if (percent > 30 && percent <= 40)
            time = "10小时48分";
        else if (percent > 20 && percent <= 30)
            time = " 6小时31分";
        else if (percent > 10 && percent <= 20)
            time = " 4小时07分";
        else if (percent > 5 && percent <= 10)
            time = " 2小时38分";
        else
            time = " 1小时11分";
        return time;
    }

    public static String formatBytes(Context context, double value) {
        String inString = "";

        // Above 1000000 the value is divided by 1000, truncated, then divided by 1000 again:
        // 1,500,000 becomes 1500, then 1.5, printed as "1.50 MB".
        if (value > 1000000) {
            value = (int) (value / 1000) / 1000.0f;
            inString = String.format("%.2f MB", value);
        } else if (value > 1024) {
            // From 1025 up to 1000000 the value is divided by 10, truncated, then divided by 100,
            // so a KB here is 1000 bytes: 2048 becomes 204, then 2.04, printed as "2.04 KB".
            value = (int) (value / 10) / 100.0f;
            inString = String.format("%.2f KB", value);
        } else {
            // Values of 1024 or less print the truncated integer, for example 512.7 gives "512
            // bytes".
            inString = String.format("%d bytes", (int) value);
        }

        return inString;
    }

}
