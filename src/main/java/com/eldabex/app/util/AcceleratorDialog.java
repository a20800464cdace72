package com.eldabex.app.util;

import android.app.Dialog;
import android.content.Context;

import com.eldabex.app.R;

/**
 * 加载中的进度框，cancelable 决定能否用返回键关闭
 */
public class AcceleratorDialog extends Dialog {

    public AcceleratorDialog(Context context, boolean cancelable) {
        super(context);
        setContentView(R.layout.dialog_accelerator);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }
}
