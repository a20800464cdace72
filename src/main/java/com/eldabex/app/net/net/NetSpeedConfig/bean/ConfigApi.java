/*
 * Request object for the speed-test configuration call. It keeps a single content field.
 * getFlowable creates ApiService from the supplied Retrofit instance and calls
 * Config_getNetworkSpeedtest with a form map built from this object.
 */
package com.eldabex.app.net.net.NetSpeedConfig.bean;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.net.service.ApiService;

import io.reactivex.Flowable;

import retrofit2.Retrofit;

public class ConfigApi extends CoobyApi {



    public ConfigApi(OnHttpListener onHttpListener, VersionDataBean versionDataBean) {
        super(onHttpListener, versionDataBean);
    }

    public ConfigApi(OnHttpListener onHttpListener, Object object) {
        super(onHttpListener, object);

    }


    /**
     * ConfigModel sets this to "1" before posting; the form map sent is built from this object by
     * object2Map(this).
     */
    private String content;

    public String getContent() {
        return content;
    }


    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public Flowable getFlowable(Retrofit retrofit) {

        // The raw Flowable returned here carries the BaseResultBean<String> type declared on
        // Config_getNetworkSpeedtest in ApiService.
        return retrofit.create(ApiService.class).Config_getNetworkSpeedtest(object2Map(this));


    }
}
