/*
 * Four wheels in a row (start hour, start minute, end hour, end minute), each writing its position
 * into the shared values array. onConfirm passes that array to the listener in the same order.
 * Because position i of each list holds the number i, a wheel index is the hour or minute itself.
 */
package com.eldabex.app.wheelpicker.datepicker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldabex.app.common.util.DateUtils;
import com.eldabex.app.wheelpicker.widget.WheelView;

import java.util.ArrayList;

/**
 * 时间段：开始时:分 ~ 结束时:分。
 */
public class TimeRangePicker extends BasePicker {

    /**
     * Start and end as hour, minute, hour, minute; the defaults cover the whole day from hour 0
     * minute 0 to hour 23 minute 59.
     */
    private final int[] values = {0, 0, 23, 59};
    private OnTimeRangePickedListener listener;

    public TimeRangePicker(Activity activity) {
        super(activity);
    }

    public void setTimeRange(int fromHour, int fromMinute, int toHour, int toMinute) {
        // These values become the wheel positions in createContentView, so they must be set before
        // show().
        values[0] = fromHour;
        values[1] = fromMinute;
        values[2] = toHour;
        values[3] = toMinute;
    }

    public void setOnTimeRangePickedListener(OnTimeRangePickedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected View createContentView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        ArrayList<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) hours.add(DateUtils.formatNumber(i));
        ArrayList<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) minutes.add(DateUtils.formatNumber(i));
        String[] labels = {":", "~", ":", ""};
        // Even slots use the hour list and odd slots the minute list, and each wheel is followed
        // by its label, so the row reads hour : minute ~ hour : minute.
        for (int i = 0; i < 4; i++) {
            // Final copy of the loop counter, so each listener writes to its own slot.
            final int slot = i;
            WheelView wheel = new WheelView(activity);
            wheel.setTextSize(textSize);
            wheel.setTextColor(selectedTextColor, textColor);
            wheel.setLineVisible(lineVisible);
            wheel.setLineColor(lineColor);
            wheel.setOffset(offset);
            wheel.setItems(i % 2 == 0 ? hours : minutes, values[i]);
            wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                @Override
                public void onWheelChanged(boolean isUserScroll, int index, String item) {
                    values[slot] = index;
                }
            });
            layout.addView(wheel);
            TextView label = new TextView(activity);
            label.setTextSize(textSize);
            label.setTextColor(textColor);
            label.setText(labels[i]);
            layout.addView(label);
        }
        return layout;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onTimeRangePicked(values[0], values[1], values[2], values[3]);
        }
    }

    public interface OnTimeRangePickedListener {
        void onTimeRangePicked(int fromHour, int fromMinute, int endHour, int endMinute);
    }
}
