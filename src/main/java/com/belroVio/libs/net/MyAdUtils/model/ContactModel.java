/*
 * Requests the contact details for one application id: getContact fills a ContactApi and
 * HttpManager posts it, and the response goes to the listener given at construction.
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
 * 联系方式
 */
public class ContactModel extends BaseModel {

    public ContactModel(Object rxObject, OnHttpListener onHttpListener, OnResultListener onResultListener) {
        super(rxObject, onHttpListener, onResultListener);
    }

    public void getContact(String appId) {
        // The api is built per call from the shared listener and rxObject, so every result arrives
        // through the same listener.
        ContactApi api = new ContactApi(mOnHttpListener, rxObject);
        api.app_application_id = appId;
        HttpManager.getInstance().postAction(api);
    }

    static class ContactApi extends CoobyApi {
        String app_application_id;

        ContactApi(OnHttpListener onHttpListener, Object object) {
            super(onHttpListener, object);
        }

        @Override
        public Flowable getFlowable(Retrofit retrofit) {
            // The request map is built from this api's fields, which here is only
            // app_application_id.
            return retrofit.create(CoobyService.class).getContact(object2Map(this));
        }
    }
}
