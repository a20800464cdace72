/*
 * Android text helpers: resolving a color resource to an ARGB int across API levels, checking
 * whether a time string lies within the last 24 hours, and coloring parts of a string. textInColor
 * calls getColor for each span, so a null context there yields color 0.
 */
package com.belroVio.libs.utils;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Date;

public class StringUtils extends BaseStringUtils {
    public static final int getColor(Context context, int color) {
        if (context == null)
            return 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context.getApplicationContext(), color);
        } else {
            return context.getResources().getColor(color);
        }
    }

    /**
     * A null result from toDate gives false. The limit is 86,400,000 ms, so a time 3 hours ago
     * (10,800,000 ms) gives true, and any time after now gives a negative difference and also
     * true.
     */
    public static boolean isTwentyFour(String time) {
        Date date = toDate(time);
        Date oldDate = new Date();
        if(date != null &&  24 * 60 * 60 *1000 >= oldDate.getTime() - date.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 文字染色
     */
    public static SpannableStringBuilder textInColor(Context context, String text, int color, String... textInColor) {
        //创建一个 SpannableStringBuilder对象
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        //设置字体颜色
        for(int i = 0; i < textInColor.length; i++) {
            if(TextUtils.isEmpty(text)) {
                text = "";
            }
            // The reset above keeps lastIndexOf from failing on null text. Only the last
            // occurrence of each fragment is colored: in "a-b-a" the fragment "a" gives start 4,
            // end 5.
            int start = text.lastIndexOf(textInColor[i]);
            int end = start + textInColor[i].length();
            if(start != - 1) {
                builder.setSpan(new ForegroundColorSpan(getColor(context, color)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return builder;
    }

}
