/*
 * Request object for ApiService.getWeatherForecast3h that carries a cityname and a format, both
 * null unless set. getFlowable hands the object to object2Map and passes the result to that call.
 */
package com.eldabex.app.net.api;

import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.net.service.ApiService;

import io.reactivex.Flowable;

import retrofit2.Retrofit;


public class GetWeatherForecast3hApi extends CoobyApi {

    private String cityname;
    private String format;

    public GetWeatherForecast3hApi(OnHttpListener onHttpListener, Object o) {
        super(onHttpListener, o);
    }

    public String getCityname() {
        return cityname;
    }

    /**
     * Creates a new ApiService proxy from the given Retrofit on each call.
     */
    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getWeatherForecast3h(object2Map(this));

    }

    public String getFormat() {
        return format;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
