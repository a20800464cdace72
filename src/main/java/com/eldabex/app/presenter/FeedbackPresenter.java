/*
 * Fills a feedback request with app identity, version, device model, the OS code and the user's
 * text and contact, posts it, and reports either onSuccess or onFailure.
 */
package com.eldabex.app.presenter;

import android.content.Context;
import android.os.Build;

import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.callback.ResultCallback;
import com.eldabex.app.net.api.FeedbackSetUserFeedbackApi;

/**
 * 提交用户反馈（Feedback/setUserFeedback）
 */
public class FeedbackPresenter {

    //安卓
    public static final String OS = "2";

    private final ResultCallback callback;

    public FeedbackPresenter(ResultCallback callback) {
        this.callback = callback;
    }

    public void submitFeedback(Context context, String content, String contact) {
        FeedbackSetUserFeedbackApi api = new FeedbackSetUserFeedbackApi(new OnHttpListener<String>() {
            @Override
            public void onNext(String s) {
                // The response body is ignored, so any onNext counts as success.
                callback.onSuccess();
            }

            @Override
            public void onError(Throwable e) {
                callback.onFailure();
            }
        }, callback);
        // The package name serves as the application id.
        api.setApp_application_id(Utils.getPackageName(context));
        api.setApp_name(Utils.getAppName(context));
        api.setVersion_name(Utils.getVersionName(context));
        // The version code is sent as a decimal string.
        api.setVersion_code(String.valueOf(Utils.getVersionCode(context)));
        // Build.MODEL is the device model name reported by the platform.
        api.setPhone_model(Build.MODEL);
        api.setOs(OS);
        api.setContent(content);
        api.setContact(contact);
        HttpManager.getInstance().postAction(api);
    }
}
