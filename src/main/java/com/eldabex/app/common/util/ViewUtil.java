/*
 * Sets a view background with setBackground from API 16 on, and with the older
 * setBackgroundDrawable before it.
 */
package com.eldabex.app.common.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewUtil {

    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
