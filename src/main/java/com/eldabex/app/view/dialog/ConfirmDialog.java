/*
 * Shows one padded message inside BaseDialog and turns the base class's confirm and cancel hooks
 * into a single boolean callback. The listener may be set or replaced at any time before a button
 * is pressed. With no listener set, both hooks do nothing.
 */
package com.eldabex.app.view.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.eldabex.app.common.dialog.BaseDialog;

/**
 * 确认框：一句话加"取消 / 确定"，结果交给 ConfirmListener（确定为 true，取消为 false）。没有监听器时只是提示。
 */
public class ConfirmDialog extends BaseDialog {

    private final String message;
    private ConfirmListener listener;

    public ConfirmDialog(Activity context, String message) {
        super(context);
        this.message = message;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected View createView() {
        TextView text = new TextView(context);
        // 20dp is converted to pixels for the current screen and applied to all four sides, e.g.
        // 60px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(16);
        text.setText(message);
        return text;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onConfirm(true);
        }
    }

    @Override
    protected void onCancel() {
        if (listener != null) {
            listener.onConfirm(false);
        }
    }

    public interface ConfirmListener {
        void onConfirm(boolean confirmed);
    }
}
