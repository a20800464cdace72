package com.eldabex.app.common.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class ViewUtil {

    @SuppressWarnings("deprecation")
    public static void setBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
