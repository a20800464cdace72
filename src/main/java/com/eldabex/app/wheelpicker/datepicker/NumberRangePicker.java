/*
 * Starts with no items and appends numbers as text; addValue selects a value rather than adding
 * it.
 */
package com.eldabex.app.wheelpicker.datepicker;

import android.app.Activity;

public class NumberRangePicker extends StringWheelPicker {

	public NumberRangePicker(Activity activity) {
		super(activity, new String[]{	});
	}

	public void addValue(int value) {
		setSelectedItem(String.valueOf(value));
	}

	public void addRange(int start, int end) {
		addRangeWithStep(start, end, 1);
	}

	/**
	 * step must be positive; addRangeWithStep(0, 10, 5) appends 0, 5 and 10.
	 */
	public void addRangeWithStep(int start, int end, int step) {
		for (int i = start; i <= end; i = i + step) {
			items.add(String.valueOf(i));
		}
	}
}
