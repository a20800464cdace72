/*
 * Builds a row of wheels for picking a date, a year and month, a month and day, or a date plus
 * time, and reports the pick through a callback that matches the mode. setDate, setDateTime and
 * setSelection only store indices into fixed string lists filled by the constructor.
 * createContentView reads those indices when it builds the wheels, so the setters must run first
 * to preselect anything. Wheel listeners keep yearIndex, monthIndex and dayIndex current and
 * rebuild the day list when the year or month changes, and onConfirm reads them through the
 * getters.
 */
package com.eldabex.app.wheelpicker.datepicker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldabex.app.common.util.DateUtils;
import com.eldabex.app.util.LunarCalendar;
import com.eldabex.app.wheelpicker.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public class DateTimePicker extends BasePicker {

	/**
	 * NORMAL shows year, month and day; YEAR_MONTH drops the day wheel; MONTH_DAY drops the year
	 * wheel; HOUR_MINUTE shows all five wheels, adding hour and minute.
	 */
	public static final int NORMAL = 0x000;
	public static final int YEAR_MONTH = 0x001;
	public static final int MONTH_DAY = 0x002;
	public static final int HOUR_MINUTE = 0x003;

	private ArrayList<String> years = new ArrayList<>();
	private ArrayList<String> months = new ArrayList<>();
	private ArrayList<String> days = new ArrayList<>();
	private ArrayList<String> hours = new ArrayList<>();
	private ArrayList<String> minutes = new ArrayList<>();

	// the wheels show 00:00 until setDateTime or a scroll picks another time
	private String selectedHour = "00";
	private String selectedMinute = "00";

	private int yearIndex = 0;
	private int monthIndex = 0;
	private int dayIndex = 0;

	private PickerListener callback;

	private LunarCalendar lunarCalendar;

	private int pickerMode = 0;

	public DateTimePicker(Activity activity) {
		this(activity, 0);
	}

	public DateTimePicker(Activity activity, int pickerMode) {
		super(activity);
		lunarCalendar = new LunarCalendar();
		this.pickerMode = pickerMode;
		//years
		{
			// A fixed range of 51 years; a year outside it cannot be selected, and findIndex maps
			// it to index 0, which is 2000.
			for (int i = 2000; i <= 2050; i++) {
				years.add(String.valueOf(i));
			}
		}
		//months
		{
			for (int i = 1; i <= 12; i++) {
				months.add(DateUtils.formatNumber(i));
			}
		}
		//days
		{
			for (int i = 1; i <= 31; i++) {
				days.add(DateUtils.formatNumber(i));
			}
		}
		//hours
		{
			for (int i = 0; i < 24; i++) {
				hours.add(DateUtils.formatNumber(i));
			}
		}
		//minutes
		{
			for (int i = 0; i < 60; i++) {
				minutes.add(DateUtils.formatNumber(i));
			}
		}
	}

	@Override
	@NonNull
	protected View createContentView() {
		LinearLayout contentLayout = new LinearLayout(activity);
		contentLayout.setOrientation(LinearLayout.HORIZONTAL);
		contentLayout.setGravity(Gravity.CENTER);

		//years
		WheelView yearView = createWheel(contentLayout, "-", pickerMode == MONTH_DAY);

		//months
		WheelView monthView = createWheel(contentLayout, "-", false);

		//days
		WheelView dayView = createWheel(contentLayout, "", pickerMode == YEAR_MONTH);

		//hours
		WheelView hourView = createWheel(contentLayout, ":", pickerMode != HOUR_MINUTE);

		//minutes
		WheelView minuteView = createWheel(contentLayout, "", pickerMode != HOUR_MINUTE);

		// Hour and minute wheels exist only in this mode, because createWheel returned null for
		// them otherwise; their setup must stay inside this check.
		if(pickerMode == HOUR_MINUTE) {
			hourView.setItems(hours, selectedHour);
			minuteView.setItems(minutes, selectedMinute);
			hourView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
				@Override
				public void onWheelChanged(boolean isUserScroll, int selectedIndex, String item) {
					selectedHour = item;
				}
			});

			minuteView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
				@Override
				public void onWheelChanged(boolean isUserScroll, int selectedIndex, String item) {
					selectedMinute = item;
				}
			});
		}

		// The year wheel is null in MONTH_DAY mode, yet yearIndex, 0 unless setDate ran, still
		// feeds the month listener's day count.
		if(pickerMode != MONTH_DAY) {
			if(yearIndex == 0) {
				yearView.setItems(years);
			}
			else {
				yearView.setItems(years, yearIndex);
			}
			yearView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
				@Override
				public void onWheelChanged(boolean isUserScroll, int selectedIndex, String item) {
					yearIndex = selectedIndex;
					// the day wheel does not exist in year-month mode
					if(pickerMode != YEAR_MONTH) {
						days.clear();
						// The month text is parsed to 1–12 before the day count. If the new year
						// gives a shorter month, the clamp below moves a day past the end to the
						// last day; for example, dayIndex 28 becomes 27 when only 28 days remain.
						int numberOfDays = DateUtils.daysInMonth(parseNumber(item), parseNumber(months.get(monthIndex)));
						for (int i = 1; i <= numberOfDays; i++) {
							days.add(DateUtils.formatNumber(i));
						}
						if (dayIndex >= numberOfDays) {
							dayIndex = days.size() - 1;
						}
						dayView.setItems(days, dayIndex);
						updateLunarText();
					}
				}
			});
		}

		if(monthIndex == 0) {
			monthView.setItems(months);
		}
		else {
			monthView.setItems(months, monthIndex);
		}
		monthView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onWheelChanged(boolean isUserScroll, int selectedIndex, String item) {
				monthIndex = selectedIndex;
				if(pickerMode != YEAR_MONTH) {
					days.clear();
					int numberOfDays = DateUtils.daysInMonth(parseNumber(years.get(yearIndex)), parseNumber(item));
					for (int i = 1; i <= numberOfDays; i++) {
						days.add(DateUtils.formatNumber(i));
					}
					if (dayIndex >= numberOfDays) {
						dayIndex = days.size() - 1;
					}
					dayView.setItems(days, dayIndex);
					updateLunarText();
				}
			}
		});

		if(pickerMode != YEAR_MONTH) {
			// the day wheel offers only the days of the preselected month
			days.clear();
			// getMonth is 0-based, so adding 1 gives the 1-based month that daysInMonth receives
			// elsewhere in this class.
			for (int i = 1; i <= DateUtils.daysInMonth(getYear(), getMonth() + 1); i++) {
				days.add(DateUtils.formatNumber(i));
			}
			if (dayIndex == 0) {
				dayView.setItems(days);
			}
			else {
				dayView.setItems(days, dayIndex);
			}
			dayView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
				@Override
				public void onWheelChanged(boolean isUserScroll, int selectedIndex, String item) {
					dayIndex = selectedIndex;
					updateLunarText();
				}
			});
		}
		return contentLayout;
	}

	/**
	 * Requires callback to implement the interface matching pickerMode, for example
	 * DateTimeCallback for HOUR_MINUTE or DateCallback for NORMAL; any other pairing makes the
	 * cast throw ClassCastException. Months are reported 0-based, so the third month row gives 2.
	 */
	@Override
	protected void onConfirm() {
		if (callback != null) {
			int year = getYear();
			int month = getMonth();
			int day = getDay();

			switch (pickerMode) {
				case YEAR_MONTH:
					((YearMonthCallback)callback).onYearMonthSelected(year, month);			//回调函数
					break;
				case MONTH_DAY:
					((MonthDayCallback)callback).onMonthDaySelected(month, day);
					break;
				case HOUR_MINUTE:
					((DateTimeCallback)callback).onDateTimeSelected(year, month, day, getHour(), getMinute());
					break;
				case NORMAL:
				default:
					((DateCallback)callback).onDateSelected(year, month, day);
					break;
			}
		}
	}

	/**
	 * Drops one leading zero before parsing, so 07 becomes 7; a single 0 is kept and parses as 0.
	 */
	private int parseNumber(String str) {
		if (str.startsWith("0") && str.length() > 1) {
			str = str.substring(1);
		}
		return Integer.parseInt(str);
	}

	/**
	 * The binary search needs the list sorted ascending by number; the key and each entry are
	 * compared as text with one leading zero removed. A missing value gives a negative insertion
	 * point, which is turned into 0. For example, findIndex(months, 3) finds month 3 at index 2,
	 * while findIndex(years, 2060) returns 0.
	 */
	private int findIndex(ArrayList<String> list, int value) {
		int index = Collections.binarySearch(list, value, new Comparator() {
			@Override
			public int compare(Object left, Object right) {
				String leftText = left.toString();
				String rightText = right.toString();
				if (leftText.startsWith("0")) {
					leftText = leftText.substring(1);
				}
				if (rightText.startsWith("0")) {
					rightText = rightText.substring(1);
				}
				return Integer.parseInt(leftText) - Integer.parseInt(rightText);
			}
		});

		if(index < 0) {
			index = 0;
		}
		return index;
	}

	/**
	 * Adds the wheel and then its label, so the order of calls sets the left-to-right order. When
	 * isHide is true nothing is added and null is returned, so callers must null-check the result.
	 */
	private WheelView createWheel(LinearLayout contentLayout, String labelText, boolean isHide) {
		WheelView wheel;
		if (isHide) {
			wheel = null;
		}
		else {
			wheel = new WheelView(activity.getBaseContext());
			wheel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			wheel.setTextSize(textSize);
			wheel.setTextColor(selectedTextColor, textColor);
			wheel.setLineVisible(lineVisible);
			wheel.setLineColor(lineColor);
			wheel.setOffset(offset);
			contentLayout.addView(wheel);

			TextView label = new TextView(activity);
			label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			label.setTextSize(textSize);
			label.setTextColor(textColor);
			if (!TextUtils.isEmpty(labelText)) {
				label.setText(labelText);
			}
			contentLayout.addView(label);
		}

		return wheel;
	}

	/**
	 * Copies the current selection into lunarCalendar field by field. getMonth is already 0-based,
	 * matching the Calendar.MONTH convention, so no adjustment is needed.
	 */
	private void updateLunarText() {
		lunarCalendar.set(Calendar.YEAR, getYear());
		lunarCalendar.set(Calendar.MONTH, getMonth());
		lunarCalendar.set(Calendar.DATE, getDay());
		setLunarText(lunarCalendar.getLunarDateString());
	}

	public void setCallback(PickerListener callback) {
		this.callback = callback;
	}

	/**
	 * Takes a 0-based month: setDate(2024, 0, 15) stores the indices 24, 0 and 14. The day is
	 * looked up in the days list as it is now, so a day beyond a shorter rebuilt month falls back
	 * to index 0.
	 */
	public void setDate(int year, int month, int day) {
		yearIndex = findIndex(years, year);
		monthIndex = findIndex(months, month + 1);
		dayIndex = findIndex(days, day);
	}

	public void setDateTime(int year, int month, int day, int hour, int minute) {
		setDate(year, month, day);
		this.selectedHour = DateUtils.formatNumber(hour);
		this.selectedMinute = DateUtils.formatNumber(minute);
	}

	/**
	 * The arguments depend on the mode: in MONTH_DAY they are a 0-based month and a day, otherwise
	 * a year and a 0-based month.
	 */
	public void setSelection(int index1, int index2) {
		if(pickerMode == MONTH_DAY) {
			monthIndex = findIndex(months, index1 + 1);
			dayIndex = findIndex(days, index2);
		}
		else {
			yearIndex = findIndex(years, index1);
			monthIndex = findIndex(months, index2 + 1);
		}
	}

	public int getYear() {
		return parseNumber(years.get(yearIndex));
	}

	public int getMonth() {
		return parseNumber(months.get(monthIndex)) - 1;
	}

	public int getDay() {
		return parseNumber(days.get(dayIndex));
	}

	public int getHour() {
		return parseNumber(selectedHour);
	}

	public int getMinute() {
		return parseNumber(selectedMinute);
	}

	public interface PickerListener {

	}

	public interface DateCallback extends PickerListener {

		void onDateSelected(int year, int month, int day);
	}

	/**
	 * @describe  设置日期和时间的回调接口函数。
	 */
	public interface DateTimeCallback extends PickerListener {

		void onDateTimeSelected(int year, int month, int day, int hour, int minute);
	}

	public interface MonthDayCallback extends PickerListener {

		void onMonthDaySelected(int month, int day);
	}

	/**
	 * Package-private, so only classes in this package can implement it, and onConfirm casts to it
	 * in YEAR_MONTH mode.
	 */
	interface YearMonthCallback extends PickerListener {
		void onYearMonthSelected(int year, int month);				//回调函数
	}
}
