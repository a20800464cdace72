/*
 * Wraps a non-cancelable spinner ProgressDialog that is created only by init. Before init,
 * showDialog and dismissDialog do nothing. The message is kept in a field, so setLoadText works
 * both before and after init.
 */
package com.belroVio.libs.widgets;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框: newInstance() 后 init(context), 再 showDialog()/dismissDialog()
 */
public class LoadingDialog {

    private ProgressDialog dialog;
    /**
     * Default message, applied when init builds the dialog.
     */
    private String loadText = "加载中...";

    public static LoadingDialog newInstance() {
        return new LoadingDialog();
    }

    public void init(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setMessage(loadText);
    }

    public void setLoadText(String text) {
        loadText = text;
        if (dialog != null) {
            dialog.setMessage(text);
        }
    }

    public void showDialog() {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Context context = dialog.getContext();
        // 页面已关闭时不再显示
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                // Any exception from dismiss is logged and swallowed, so a late dismiss does not
                // crash the caller.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as dismissDialog.
     */
    public void dismiss() {
        dismissDialog();
    }
}
