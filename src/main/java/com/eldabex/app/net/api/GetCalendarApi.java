/*
 * Request object for ApiService.getCalendar that carries one date string. getFlowable hands the
 * object itself to the base class's object2Map and passes the result to that call.
 */
package com.eldabex.app.net.api;

import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.net.service.ApiService;

import io.reactivex.Flowable;

import retrofit2.Retrofit;


public class GetCalendarApi extends CoobyApi {


    /**
     * Null until setDate is called.
     */
    private String date;

    public GetCalendarApi(OnHttpListener onHttpListener, Object o) {
        super(onHttpListener, o);
    }

    public String getDate() {
        return date;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getCalendar(object2Map(this));
    }

    public void setDate(String date) {
        this.date = date;
    }
}
