// Stand-in for the GDT (Tencent 优量汇) ad SDK's DownloadConfirmCallBack: the user's answer to a
// download confirmation.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {

    void onConfirm();

    void onCancel();
}
