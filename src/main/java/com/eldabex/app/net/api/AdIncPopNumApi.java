/*
 * Request object for ApiService.Ad_incPopNum that carries an ad_id. getFlowable hands the object
 * itself to the base class's object2Map and passes the result to that call.
 */
package com.eldabex.app.net.api;

import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.entities.VersionData;
import com.eldabex.app.net.service.ApiService;

import io.reactivex.Flowable;

import retrofit2.Retrofit;


public class AdIncPopNumApi extends CoobyApi {

    private String ad_id;

    public AdIncPopNumApi(OnHttpListener onHttpListener, Object o) {
        super(onHttpListener, o);
    }

    /**
     * Does the same as the Object overload; Java picks it when the argument's static type is
     * VersionData.DataBean.
     */
    public AdIncPopNumApi(OnHttpListener onHttpListener, VersionData.DataBean object) {
        super(onHttpListener, object);
    }

    public  String getAd_id() {
        return ad_id;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).Ad_incPopNum(object2Map(this));
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }
}
