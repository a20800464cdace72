/*
 * Builds a StringWheelPicker over a fixed array of twelve entries and sets a default value.
 */
package com.eldabex.app.wheelpicker.datepicker;

import android.app.Activity;

/**
 * 月份选择器，固定十二个选项
 */
public class MonthPicker extends StringWheelPicker {

    public MonthPicker(Activity activity) {
        super(activity,new String[]{"", "", "", "", "", "",
                "", "", "", "", "", ""});
        setDefaultValue("");
    }

}
