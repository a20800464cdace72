package com.eldabex.app.ui.protocolPopup;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldabex.app.R;
import com.eldabex.app.ui.activity.SavingModelActivity;

/**
 * 省电模式选择：1 智能省电，2 超级省电；当前模式高亮，选中后交给 activity.setMode
 */
public class PopupSavingModel extends PopupWindow {

    public PopupSavingModel(final SavingModelActivity activity, int mode) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_saving_model, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getContentView();
        // 内容要能拿到焦点，返回键才会交给 activity 设置的按键监听
        view.setFocusableInTouchMode(true);
        TextView mode1 = (TextView) view.findViewById(R.id.tv_mode_1);
        TextView mode2 = (TextView) view.findViewById(R.id.tv_mode_2);
        (mode == 1 ? mode1 : mode2).setBackgroundColor(Color.parseColor("#C8E6C9"));
        mode1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setMode(1);
                dismiss();
            }
        });
        mode2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setMode(2);
                dismiss();
            }
        });
    }
}
