/*
 * Request object for ApiService.Ad_incClickNum that carries an ad_id. When the base class asks for
 * its Flowable, it hands itself to object2Map and passes the result to that call.
 */
package com.eldabex.app.net.api;

import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.entities.VersionData;
import com.eldabex.app.net.service.ApiService;

import io.reactivex.Flowable;

import retrofit2.Retrofit;


public class AdIncClickNumApi extends CoobyApi {


    private String ad_id;


    public AdIncClickNumApi(OnHttpListener onHttpListener, Object object)  {
        super(onHttpListener, object);
    }
    /**
     * Does the same as the Object overload; Java picks this one when the argument's static type is
     * VersionData.DataBean.
     */
    public AdIncClickNumApi(OnHttpListener onHttpListener, VersionData.DataBean object)  {
        super(onHttpListener, object);
    }



    public  String getAd_id() {
        return ad_id;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).Ad_incClickNum(object2Map(this));
    }



    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }
}
