/*
 * Sends the house ad requests. getRandomInfo fetches one ad for an application id and a position,
 * and incClickNum and incPopNum report a click or a show for an ad id. Each method fills a
 * CoobyApi subclass whose fields are turned into the request map by object2Map. HttpManager then
 * posts it, and the result goes to the mOnHttpListener the presenter handed in.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.basehttp.CoobyService;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;
import retrofit2.Retrofit;

/**
 * 自家广告：取广告、点击数、展示数
 */
public class AdRandomInfoModel extends BaseModel {

    public AdRandomInfoModel(Object rxObject, OnHttpListener onHttpListener, OnResultListener onResultListener) {
        super(rxObject, onHttpListener, onResultListener);
    }

    public void getRandomInfo(String appId, String position) {
        // A new api object is built for every call, so two requests never share parameter fields.
        RandomInfoApi api = new RandomInfoApi(mOnHttpListener, rxObject);
        api.app_application_id = appId;
        api.position = position;
        HttpManager.getInstance().postAction(api);
    }

    public void incClickNum(String adId) {
        // true selects the click counter and false the show counter; both send only ad_id.
        AdNumApi api = new AdNumApi(mOnHttpListener, rxObject, true);
        api.ad_id = adId;
        HttpManager.getInstance().postAction(api);
    }

    public void incPopNum(String adId) {
        AdNumApi api = new AdNumApi(mOnHttpListener, rxObject, false);
        api.ad_id = adId;
        HttpManager.getInstance().postAction(api);
    }

    static class RandomInfoApi extends CoobyApi {
        String app_application_id;
        String position;

        RandomInfoApi(OnHttpListener onHttpListener, Object object) {
            super(onHttpListener, object);
        }

        @Override
        public Flowable getFlowable(Retrofit retrofit) {
            return retrofit.create(CoobyService.class).getRandomInfo(object2Map(this));
        }
    }

    static class AdNumApi extends CoobyApi {
        String ad_id;
        /**
         * Transient because it only chooses the endpoint and is not one of the request fields like
         * ad_id.
         */
        private transient boolean click;

        AdNumApi(OnHttpListener onHttpListener, Object object, boolean click) {
            super(onHttpListener, object);
            this.click = click;
        }

        @Override
        public Flowable getFlowable(Retrofit retrofit) {
            CoobyService service = retrofit.create(CoobyService.class);
            // The same request map goes to one of two endpoints, chosen by the flag set in the
            // constructor.
            return click ? service.incClickNum(object2Map(this)) : service.incPopNum(object2Map(this));
        }
    }
}
