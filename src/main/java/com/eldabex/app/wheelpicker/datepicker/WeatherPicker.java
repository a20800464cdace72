/*
 * One wheel of weather names from WeatherIcons with an icon beside it. The wheel position is the
 * weather number, which is kept in weather and passed to the listener on OK.
 */
package com.eldabex.app.wheelpicker.datepicker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eldabex.app.helper.weather.WeatherIcons;
import com.eldabex.app.wheelpicker.widget.WheelView;

import java.util.Arrays;

/**
 * 天气：滚轮选天气名，旁边显示它的图标。结果是天气序号。
 */
public class WeatherPicker extends BasePicker {

    /**
     * Holds the initial selection before show and the current one afterwards; the default is the
     * first name.
     */
    private int weather = 0;
    private OnWeatherSelectedListener listener;

    public WeatherPicker(Activity activity) {
        super(activity);
    }

    public void setSelectedWeather(int weather) {
        this.weather = weather;
    }

    public void setOnWeatherSelectedListener(OnWeatherSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected View createContentView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        // Declared final so the wheel listener can update it.
        final ImageView icon = new ImageView(activity);
        layout.addView(icon);
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColor(selectedTextColor, textColor);
        wheel.setLineVisible(lineVisible);
        wheel.setLineColor(lineColor);
        wheel.setOffset(offset);
        // Attached before setItems, so the initial selection also fires it. That sets the icon for
        // the starting weather and stores its clamped index.
        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onWheelChanged(boolean isUserScroll, int index, String item) {
                weather = index;
                // The icon is looked up in WeatherIcons by the same index as the name list.
                icon.setImageResource(WeatherIcons.getIconRes(index));
            }
        });
        wheel.setItems(Arrays.asList(WeatherIcons.getNames(activity)), weather);
        layout.addView(wheel);
        return layout;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onWeatherSelected(weather);
        }
    }

    public interface OnWeatherSelectedListener {
        void onWeatherSelected(int weather);
    }
}
