/*
 * Request object for ApiService.getRandomInfo that carries app_application_id and position, both
 * null unless set. getFlowable hands the object itself to the base class's object2Map and passes
 * the result as the call's argument.
 */
package com.eldabex.app.net.api;

import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.entities.VersionData;
import com.eldabex.app.net.service.ApiService;

import io.reactivex.Flowable;

import retrofit2.Retrofit;


public class AdRandomInfoApi extends CoobyApi {
    private String app_application_id;
    private String position;



    public AdRandomInfoApi(OnHttpListener onHttpListener, Object o) {
        super(onHttpListener, o);
    }

    /**
     * Does the same as the Object overload; Java picks it when the argument's static type is
     * VersionData.DataBean.
     */
    public AdRandomInfoApi(OnHttpListener onHttpListener, VersionData.DataBean object) {
        super(onHttpListener, object);
    }

    public  String getApp_application_id() {
        return app_application_id;
    }

    /**
     * Creates a new ApiService proxy from the given Retrofit on every call rather than keeping
     * one.
     */
    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        return  retrofit.create(ApiService.class).getRandomInfo(object2Map(this));
    }

    public  String getPosition() {
        return position;
    }

    public void setApp_application_id(String app_application_id) {
        this.app_application_id = app_application_id;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
