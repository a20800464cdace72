/*
 * Builds, in code, a white dialog at 85% of the screen width. It holds a title row, the view from
 * the subclass's createView, and Cancel/OK text buttons aligned to the end in the primary color.
 * OK dismisses and then calls onConfirm. Cancel goes through dialog.cancel(), so it and the back
 * key both end in onCancel. Each show() builds a fresh Dialog and calls createView again.
 */
package com.eldabex.app.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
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
 * 居中的对话框：标题（有时显示）、子类的内容、"取消 / 确定"。确定调用 onConfirm，取消或返回键调用 onCancel。
 */
public abstract class BaseDialog {

    protected Activity context;
    /**
     * Screen height in pixels, read once at construction and left for subclasses to size their
     * content.
     */
    protected int screenHeight;

    private TextView titleView;
    private String title;

    public BaseDialog(Activity context) {
        this.context = context;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The title is stored, so it may be set before show. Once titleView exists the view is updated
     * as well, and null hides the row.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    protected abstract View createView();

    protected void onConfirm() {
    }

    protected void onCancel() {
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 14 dp in pixels, for example 42 px at density 3.0, used for every padding in the dialog.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        int color = ContextCompat.getColor(context, R.color.colorPrimary);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setPadding(padding, padding, padding, 0);
        titleView.setTextSize(18);
        titleView.setTextColor(color);
        root.addView(titleView);
        // Applies the stored title now that titleView exists; with no title set, the row is
        // hidden.
        setTitle(title);
        root.addView(createView());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = new TextView(context);
        cancel.setText(R.string.dialog_cancel);
        TextView ok = new TextView(context);
        ok.setText(R.string.dialog_ok);
        for (TextView button : new TextView[]{cancel, ok}) {
            button.setPadding(padding, padding, padding, padding);
            button.setTextSize(16);
            button.setTextColor(color);
            buttons.addView(button);
        }
        root.addView(buttons);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so the cancel listener runs and onCancel fires
                // exactly as for the back key.
                dialog.cancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not trigger the cancel listener, so OK never leads to onCancel.
                // onConfirm runs after the dialog has been told to close.
                dialog.dismiss();
                onConfirm();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                BaseDialog.this.onCancel();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is 85% of the screen, for example 918 px on a 1080 px screen; height wraps the
            // content. This is set after setContentView.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
