/*
 * Request object for constellation data that carries a type and a consName and turns on the base
 * class's show-progress flag. getFlowable picks one of two ApiService calls by type and passes
 * object2Map(this) to it.
 */
package com.eldabex.app.net.api;

import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.net.service.ApiService;

import io.reactivex.Flowable;

import retrofit2.Retrofit;


public class GetConstellationApi extends CoobyApi {

    public GetConstellationApi(OnHttpListener onHttpListener, Object object)  {
        super(onHttpListener, object);
        setShowProgress(true);
    }

    public String getConsName() {
        return consName;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        // setType must have been called first, since a null type throws here. Exactly "year"
        // (case-sensitive) chooses getConstellationYear; any other value, such as "Year" or
        // "today", falls through to getConstellation.
        if (type.equals("year")){
            return retrofit.create(ApiService.class).getConstellationYear(object2Map(this));
        }else {
            return retrofit.create(ApiService.class).getConstellation(object2Map(this));
        }
    }

    public String getType() {
        return type;
    }



    public void setConsName(String consName) {
        this.consName = consName;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    private String consName;

}
