/*
 * Request object for ApiService.getJok that turns on the base class's show-progress flag. It
 * carries showapi_sign, showapi_appid and page as strings, and getFlowable hands the object itself
 * to object2Map and passes the result to that call.
 */
package com.eldabex.app.net.api;

import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.net.service.ApiService;

import io.reactivex.Flowable;

import retrofit2.Retrofit;


public class GetJokApi  extends CoobyApi {

    /**
     * All three fields are null until set, and page is kept as a string rather than a number.
     */
    private String showapi_sign;
    private String showapi_appid;
    private String page;

    public GetJokApi(OnHttpListener onHttpListener, Object object) {
        super(onHttpListener, object);
        setShowProgress(true);
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getJok(object2Map(this));

    }

    public String getPage() {
        return page;
    }

    public String getShowapi_appid() {
        return showapi_appid;
    }

    public String getShowapi_sign() {
        return showapi_sign;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setShowapi_appid(String showapi_appid) {
        this.showapi_appid = showapi_appid;
    }

    public void setShowapi_sign(String showapi_sign) {
        this.showapi_sign = showapi_sign;
    }
}
