/*
 * Returns the display's width or height in pixels, as given by the DisplayMetrics of the context's
 * resources at the moment of the call.
 */
package com.belroVio.libs.utils.gdtUtlis;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕像素尺寸
 */
public class PxUtils {

    public static int getDeviceWidthInPixel(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getDeviceHeightInPixel(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
