/*
 * Stateless helpers: the app's package name used as a link parameter, a remaining-time text worked
 * out from a battery percentage, and the temperature extra read from a battery broadcast intent.
 */
package com.eldabex.app.util;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import java.util.Locale;

public class AppInfoUtil {

    /** GetLinkPresenter picks the agreement entries of this package. */
    public static String getLinkParam(Context context) {
        return context.getPackageName();
    }

    /**
     * Time left at this charge level, about six minutes a percent: "剩余10小时5分钟".
     */
    public static String formatBatteryLevel(int level) {
        // Six minutes per percent, so level 50 gives 300 minutes and the text 剩余05小时0分钟; hours are
        // padded to two digits and minutes are not.
        int minutes = level * 6;
        return "剩余" + String.format(Locale.CHINA, "%02d", minutes / 60) + "小时" + (minutes % 60) + "分钟";
    }

    /** Battery temperature in tenths of a degree; 0 when the intent has none. */
    public static int getBatteryTemperature(Intent intent) {
        return intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
    }
}
