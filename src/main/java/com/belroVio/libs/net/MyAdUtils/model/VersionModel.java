/*
 * Requests version data and the ad switch settings. getVersion reads the package name, version
 * code, version name and app name of RxApp.application and sends them with the OS code.
 * getVersionAdSwitch sends a package name and version code supplied by the caller. Both post
 * through HttpManager and report to the listener given at construction.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.basehttp.CoobyService;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;
import retrofit2.Retrofit;

/**
 * 版本信息和广告位开关
 */
public class VersionModel extends BaseModel {

    //安卓
    public static final String OS = "2";

    public VersionModel(Object rxObject, OnHttpListener onHttpListener, OnResultListener onResultListener) {
        super(rxObject, onHttpListener, onResultListener);
    }

    public void getVersion() {
        VersionApi api = new VersionApi(mOnHttpListener, rxObject);
        // RxApp.application must be set before getVersion is called, because all four values are
        // read from it.
        api.app_application_id = Utils.getPackageName(RxApp.application);
        // The version code is sent as a string, so 12 becomes "12".
        api.version_code = String.valueOf(Utils.getVersionCode(RxApp.application));
        api.version_name = Utils.getVersionName(RxApp.application);
        api.app_name = Utils.getAppName(RxApp.application);
        api.os = OS;
        HttpManager.getInstance().postAction(api);
    }

    /**
     * Unlike getVersion, this takes its values from the caller; FlyVersionAdBean passes the
     * package name and version code of RxApp.application.
     */
    public void getVersionAdSwitch(String packageName, int versionCode) {
        AdSwitchApi api = new AdSwitchApi(mOnHttpListener, rxObject);
        api.app_application_id = packageName;
        api.version_code = String.valueOf(versionCode);
        HttpManager.getInstance().postAction(api);
    }

    static class VersionApi extends CoobyApi {
        String app_application_id;
        String version_code;
        String version_name;
        String app_name;
        String os;

        VersionApi(OnHttpListener onHttpListener, Object object) {
            super(onHttpListener, object);
        }

        @Override
        public Flowable getFlowable(Retrofit retrofit) {
            return retrofit.create(CoobyService.class).getVersionCurrent(object2Map(this));
        }
    }

    static class AdSwitchApi extends CoobyApi {
        /**
         * With only these two fields, the switch request carries just the application id and the
         * version code.
         */
        String app_application_id;
        String version_code;

        AdSwitchApi(OnHttpListener onHttpListener, Object object) {
            super(onHttpListener, object);
        }

        @Override
        public Flowable getFlowable(Retrofit retrofit) {
            return retrofit.create(CoobyService.class).getVersionAdSwitch(object2Map(this));
        }
    }
}
