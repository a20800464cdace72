/*
 * Single-wheel picker over a copied list of strings. The wheel is built in createContentView from
 * the list, selectedIndex and the visible row count, and the wheel listener keeps selectedIndex in
 * step with scrolling or tapping. On OK the chosen string and then its index go to whichever
 * listeners are set. An empty list reports nothing.
 */
package com.eldabex.app.wheelpicker.datepicker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.eldabex.app.wheelpicker.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单个滚轮选一项文字。确定时把选中的文字和序号交给监听器。
 */
public class StringWheelPicker extends BasePicker {

    /** 可再添加，子类用来生成数字范围 */
    protected List<String> items;
    private int selectedIndex = 0;
    private int visibleCount = 0;
    private OnOptionSelectedListener onOptionSelectedListener;
    private WheelIndexListener wheelIndexListener;

    public StringWheelPicker(Activity activity, String[] items) {
        super(activity);
        // Copied into an ArrayList so later additions by subclasses work; a list from
        // Arrays.asList alone is fixed-size.
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    public void setSelectedItem(String item) {
        // An item that is not in the list leaves the previous selection unchanged.
        int index = items.indexOf(item);
        if (index >= 0) {
            selectedIndex = index;
        }
    }

    public void setSelectedIndex(int index) {
        // The index is not checked here; the wheel clamps it into range when the view is built.
        selectedIndex = index;
    }

    public void setDefaultValue(String value) {
        setSelectedItem(value);
    }

    /** 1：显示在屏幕中间，其余在底部 */
    public void setMode(int mode) {
        gravity = mode == 1 ? Gravity.CENTER : Gravity.BOTTOM;
    }

    /** 最多显示几行（不超过项数） */
    public void setVisibleCount(int count) {
        visibleCount = count;
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.onOptionSelectedListener = listener;
    }

    public void setWheelIndexListener(WheelIndexListener listener) {
        this.wheelIndexListener = listener;
    }

    @NonNull
    @Override
    protected View createContentView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColor(selectedTextColor, textColor);
        wheel.setLineVisible(lineVisible);
        wheel.setLineColor(lineColor);
        // A positive visibleCount overrides offset. For example, 5 rows over 10 items gives
        // (5-1)/2 = 2 rows on each side, while 4 rows gives 1, so 3 rows show.
        wheel.setOffset(visibleCount > 0 ? (Math.min(visibleCount, items.size()) - 1) / 2 : offset);
        layout.addView(wheel);
        wheel.setItems(items, selectedIndex);
        // Reads back the clamped index, because the listener is attached only afterwards and
        // misses the initial selection.
        selectedIndex = wheel.getSelectedIndex();
        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onWheelChanged(boolean isUserScroll, int index, String item) {
                selectedIndex = index;
            }
        });
        return layout;
    }

    @Override
    protected void onConfirm() {
        // Guards items.get, which would throw on an empty list.
        if (items.isEmpty()) {
            return;
        }
        if (onOptionSelectedListener != null) {
            onOptionSelectedListener.onOptionSelected(items.get(selectedIndex));
        }
        if (wheelIndexListener != null) {
            wheelIndexListener.onIndexSelected(selectedIndex);
        }
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(String item);
    }

    public interface WheelIndexListener {
        void onIndexSelected(int index);
    }
}
