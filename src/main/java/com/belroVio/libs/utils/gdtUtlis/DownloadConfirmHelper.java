/*
 * Provides a download-confirm listener that shows the app name in a dialog and passes the user's
 * choice to the SDK callback. The dialog is not cancelable, so back presses and outside touches do
 * not close it. It ends only through one of its buttons, each of which sends a single answer to
 * the callback.
 */
package com.belroVio.libs.utils.gdtUtlis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.lib.cooby.R;

/**
 * 广点通广告下载应用前的确认弹框
 */
public class DownloadConfirmHelper {

    // true: 用下面的弹框代替 SDK 自带的下载确认
    public static boolean USE_CUSTOM_DIALOG = false;

    public static DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, String appName, final DownloadConfirmCallBack callBack) {
            // With no live activity to host a dialog, the download is cancelled at once rather
            // than left waiting for an answer.
            if (activity == null || activity.isFinishing()) {
                callBack.onCancel();
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.download_confirm_title)
                    .setMessage(appName)
                    .setPositiveButton(R.string.download_confirm_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callBack.onConfirm();
                        }
                    })
                    .setNegativeButton(R.string.download_confirm_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callBack.onCancel();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }
    };
}
