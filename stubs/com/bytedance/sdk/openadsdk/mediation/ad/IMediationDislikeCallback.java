// Stand-in for the Pangle (CSJ) mediation SDK's IMediationDislikeCallback, as DislikeCallbackBridge calls it.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationDislikeCallback {

    void onSelected(int index, String reason);

    void onCancel();

    void onShow();
}
