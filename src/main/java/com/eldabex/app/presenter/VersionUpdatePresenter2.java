/*
 * Asks the server for this app's current version info. It stores the answer through
 * VersionUpdatePresenter.saveVersionData, then reports to VersionCallback; errors and empty
 * answers report onVersionCheckFailed. Request fields come from the application context in RxApp,
 * so no activity is needed to build them.
 */
package com.eldabex.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.net.MyAdUtils.Presenter.VersionUpdatePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.callback.VersionCallback;
import com.eldabex.app.net.api.VersionUpdataApi;

/**
 * 启动页的版本检查（Version/getCurrent）：开关存进 PublicSp 后回调
 */
public class VersionUpdatePresenter2 {

    //安卓
    public static final String OS = "2";

    private final VersionCallback callback;

    public VersionUpdatePresenter2(VersionCallback callback) {
        this.callback = callback;
    }

    public void requestVersion() {
        Context context = RxApp.application;
        VersionUpdataApi api = new VersionUpdataApi(new OnHttpListener<VersionDataBean>() {
            @Override
            public void onNext(VersionDataBean data) {
                // This check comes before everything else, so a late answer neither saves data nor
                // calls back.
                if (finishing()) {
                    return;
                }
                if (data == null) {
                    callback.onVersionCheckFailed();
                    return;
                }
                // Saving first means anything the callback reads from stored version data already
                // sees this answer.
                VersionUpdatePresenter.saveVersionData(data);
                callback.onVersionLoaded(data);
            }

            @Override
            public void onError(Throwable e) {
                if (!finishing()) {
                    callback.onVersionCheckFailed();
                }
            }
        }, callback);
        api.setApp_application_id(Utils.getPackageName(context));
        // The channel name is sent as the market name.
        api.setApplication_market_name(BaseActivity.getChannelName(context));
        api.setVersion_code(String.valueOf(Utils.getVersionCode(context)));
        api.setVersion_name(Utils.getVersionName(context));
        api.setApp_name(Utils.getAppName(context));
        api.setOs(OS);
        HttpManager.getInstance().postAction(api);
    }

    //页面已经结束(例如已点跳过)时, 迟到的结果丢掉
    private boolean finishing() {
        // Only an Activity callback is checked. Any other callback always receives the result.
        return callback instanceof Activity && ((Activity) callback).isFinishing();
    }
}
