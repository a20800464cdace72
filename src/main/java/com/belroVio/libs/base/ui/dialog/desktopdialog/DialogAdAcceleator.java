/*
 * Non-cancelable spinner dialog shown while a video loads, with a default message when none is
 * given. show and dismiss are guarded, so callers can use them without checking state first.
 */
package com.belroVio.libs.base.ui.dialog.desktopdialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 激励视频加载时的等待框
 */
public class DialogAdAcceleator extends ProgressDialog {

    public DialogAdAcceleator(Activity activity, String message) {
        super(activity);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setCancelable(false);
        setMessage(message == null ? "视频加载中..." : message);
    }

    @Override
    public void show() {
        Activity activity = getOwnerActivity();
        // Skips showing when the owning activity is finishing; with no owner the dialog shows
        // normally.
        if (activity != null && activity.isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
