/*
 * Request object for ApiService.getCity with no fields of its own. The constructor turns on the
 * base class's show-progress flag, and getFlowable passes object2Map(this) as the call's argument.
 */
package com.eldabex.app.net.api;

import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.net.service.ApiService;

import io.reactivex.Flowable;

import retrofit2.Retrofit;


public class GetCityApi  extends CoobyApi {

    public GetCityApi(OnHttpListener onHttpListener, Object o) {
        super(onHttpListener, o);
        setShowProgress(true);
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getCity(object2Map(this));

    }
}
