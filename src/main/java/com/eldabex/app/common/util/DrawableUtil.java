/*
 * Builds a two-state color background: one color while pressed, another in every other state.
 */
package com.eldabex.app.common.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableUtil {

    /**
     * 按下时显示pressed颜色，其余显示normal颜色
     */
    public static Drawable createColorSelector(int normal, int pressed) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressed));
        // The empty state set matches any state. StateListDrawable takes the first match, so this
        // entry must follow the pressed one, or pressed would never show.
        selector.addState(new int[]{}, new ColorDrawable(normal));
        return selector;
    }
}
