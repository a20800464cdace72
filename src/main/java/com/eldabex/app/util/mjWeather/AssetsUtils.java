/*
 * Loads a file from the app's assets as UTF-8 text, returning its whole content, or an empty
 * string when the file cannot be opened or read.
 */
package com.eldabex.app.util.mjWeather;

import android.content.Context;

import com.eldabex.app.common.util.LogUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtils {
    public static String readText(Context context, String fileName) {
        LogUtil.log("read assets file as text: " + fileName);
        String result = "";
        try {
            StringBuilder sb = new StringBuilder();
            InputStream is = context.getAssets().open(fileName);
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
            String str;
            while ((str = br.readLine()) != null) {
                // Each line gets one newline, so CRLF files come back with LF only and any
                // non-empty result ends with a newline.
                sb.append(str).append("\n");
            }
            br.close();
            is.close();
            result = sb.toString();
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        return result;
    }
}
