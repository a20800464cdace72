/*
 * Request object for ApiService.getWeather that carries a city and a format. getFlowable hands the
 * object itself to the base class's object2Map and passes the result to that call.
 */
package com.eldabex.app.net.api;

import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.net.service.ApiService;

import io.reactivex.Flowable;

import retrofit2.Retrofit;


public class GetWeatherApi  extends CoobyApi {

    private String city;
    private String format;

    public GetWeatherApi(OnHttpListener onHttpListener, Object o) {
        super(onHttpListener, o);
    }
    /**
     * getCityname and setCityname read and write the field named city.
     */
    public String getCityname() {
        return city;
    }



    public String getFormat() {
        return format;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getWeather(object2Map(this));
    }

    public void setCityname(String city) {
        this.city = city;
    }
    public void setFormat(String format) {
        this.format = format;
    }
}
