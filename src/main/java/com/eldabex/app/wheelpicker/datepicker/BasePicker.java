/*
 * Base for the wheel pickers: show() builds a fresh Dialog on every call, with a header row of
 * cancel button, stretchy middle label and OK button, and below it the view returned by the
 * subclass's createContentView. Subclasses must set styling fields and their own state before
 * show(), because the content view is built only then and reads them at that moment. Cancel only
 * dismisses; OK dismisses and then calls onConfirm, which subclasses override to hand their
 * selection to a listener.
 */
package com.eldabex.app.wheelpicker.datepicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldabex.app.R;

/**
 * 选择器对话框：顶部一行"取消 / 说明文字 / 确定"，下面是子类的滚轮。确定时关闭并调用 onConfirm。
 */
public abstract class BasePicker {

    protected Activity activity;
    protected int textSize = 18;
    protected int textColor;
    protected int selectedTextColor;
    protected boolean lineVisible = true;
    protected int lineColor;
    /** 选中行上下各显示几行 */
    protected int offset = 2;
    /** 对话框在屏幕上的位置 */
    protected int gravity = Gravity.BOTTOM;

    /**
     * Header middle label of the most recent show(); it is null before the first show, so
     * setLunarText then only stores the text.
     */
    private TextView lunarView;
    /**
     * Text kept across shows and copied into each new header label.
     */
    private String lunarText = "";

    public BasePicker(Activity activity) {
        this.activity = activity;
        textColor = ContextCompat.getColor(activity, R.color.pickerText);
        selectedTextColor = ContextCompat.getColor(activity, R.color.colorPrimary);
        lineColor = ContextCompat.getColor(activity, R.color.pickerLine);
    }

    @NonNull
    protected abstract View createContentView();

    /**
     * Runs after OK has dismissed the dialog; cancel never reaches it.
     */
    protected void onConfirm() {
    }

    /** 顶部中间的说明文字（如农历日期） */
    protected void setLunarText(String text) {
        lunarText = text;
        if (lunarView != null) {
            lunarView.setText(text);
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = headerText(R.string.dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        header.addView(cancel);
        // Id 0 means no text resource, so the label takes lunarText and the normal text colour
        // instead of the button colour.
        lunarView = headerText(0);
        lunarView.setText(lunarText);
        lunarView.setTextColor(textColor);
        // Width 0 with weight 1 lets the label take all the space left between the two buttons,
        // pushing the buttons to the edges.
        header.addView(lunarView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView ok = headerText(R.string.dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onConfirm();
            }
        });
        header.addView(ok);
        root.addView(header);
        root.addView(createContentView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow can return null, so gravity and the full-width layout are applied only when a
        // window exists.
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView headerText(int textId) {
        TextView tv = new TextView(activity);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, activity.getResources().getDisplayMetrics());
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(selectedTextColor);
        if (textId != 0) {
            tv.setText(textId);
        }
        return tv;
    }
}
