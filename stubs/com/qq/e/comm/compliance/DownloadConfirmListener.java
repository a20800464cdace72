// Stand-in for the GDT (Tencent 优量汇) ad SDK's DownloadConfirmListener: asks the user before an
// ad downloads an app.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {

    void onDownloadConfirm(Activity activity, String appName, DownloadConfirmCallBack callBack);
}
