/*
 * Screen-size helpers that read the context's DisplayMetrics, plus a helper that detaches a view
 * from its parent.
 */
package com.belroVio.libs.utils.CsjUtls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 屏幕尺寸换算 (穿山甲开屏用)
 */
public class UIUtils {

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // A density of 0 or below is treated as 1, so the result falls back to raw pixels instead
        // of dividing by zero; for example, 1080 px at density 3.0 gives 360 dp.
        return getScreenWidthInPx(context) / (density <= 0 ? 1 : density);
    }

    public static float px2dip(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return pxValue / (density <= 0 ? 1 : density);
    }

    public static void removeFromParent(View view) {
        // Does nothing for a null view or one without a ViewGroup parent, so it can be called
        // before attaching a view elsewhere.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
