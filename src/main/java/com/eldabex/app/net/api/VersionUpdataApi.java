/*
 * Request object for ApiService.getVersionCurrent that carries seven text fields describing the
 * installed app: application id, market and market name, version code and name, app name and os.
 * The setters fill them and the getters read them back. getFlowable hands the whole object to the
 * base class's object2Map and passes the result to the service method, so every field on the
 * object is involved in building that argument.
 */
package com.eldabex.app.net.api;

import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.net.service.ApiService;

import io.reactivex.Flowable;

import retrofit2.Retrofit;


public class VersionUpdataApi extends CoobyApi {

    /**
     * All seven fields are null until set, and version_code is kept as a string, not a number, so
     * callers must convert it themselves.
     */
    private String app_application_id;
    private String app_market;
    private String application_market_name;
    private String version_code;
    private String app_name;
    private String version_name;
    private String os;

    public VersionUpdataApi(OnHttpListener onHttpListener, Object object) {
        super(onHttpListener, object);
    }

    public  String getApp_application_id() {
        return app_application_id;
    }

    public  String getApp_market() {
        return app_market;
    }

    public  String getApp_name() {
        return app_name;
    }

    public  String getApplication_market_name() {
        return application_market_name;
    }

    /**
     * Builds a new ApiService proxy from the given Retrofit on each call, then passes
     * object2Map(this) to getVersionCurrent.
     */
    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getVersionCurrent(object2Map(this));
    }

    public  String getOs() {
        return os;
    }

    public  String getVersion_code() {
        return version_code;
    }

    public  String getVersion_name() {
        return version_name;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public void setApp_market(String app_market) {
        this.app_market = app_market;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApplication_market_name(String application_market_name) {
        this.application_market_name = application_market_name;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
