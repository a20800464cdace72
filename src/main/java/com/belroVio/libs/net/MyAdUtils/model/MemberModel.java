/*
 * Sends the five member requests: info, order, two signing calls and cancelling. All five go
 * through one private post method that fills a MemberApi with the device id, plan type, pack and
 * key. The action code stored on the api then picks the service call when HttpManager asks for its
 * Flowable. All results go to the listener handed in at construction.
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
 * 会员：信息、下单、签约、解约。device_id 是设备号，pack 与 key 都是包名
 */
public class MemberModel extends BaseModel {

    /**
     * Action codes: each public method passes one to post, and MemberApi.getFlowable switches on
     * it to pick the endpoint.
     */
    static final int INFO = 0, PAY = 1, AGREEMENT = 2, AGREEMENT1 = 3, AGREEMENT_BREAK = 4;

    public MemberModel(Object rxObject, OnHttpListener onHttpListener, OnResultListener onResultListener) {
        super(rxObject, onHttpListener, onResultListener);
    }

    public void getMemberGetInfo(String deviceId, String pack, String key) {
        // Info needs no plan, so price_type is null for this request.
        post(INFO, deviceId, null, pack, key);
    }

    public void getMemberPayVip(String deviceId, String priceType, String pack, String key) {
        post(PAY, deviceId, priceType, pack, key);
    }

    public void getPayVipAgreement(String deviceId, String priceType, String pack, String key) {
        post(AGREEMENT, deviceId, priceType, pack, key);
    }

    public void getPayVipAgreement1(String deviceId, String priceType, String pack, String key) {
        post(AGREEMENT1, deviceId, priceType, pack, key);
    }

    public void getpayVipAgreementBreak(String deviceId, String priceType, String pack, String key) {
        post(AGREEMENT_BREAK, deviceId, priceType, pack, key);
    }

    private void post(int action, String deviceId, String priceType, String pack, String key) {
        // A fresh api per call keeps the parameters of overlapping requests apart.
        MemberApi api = new MemberApi(mOnHttpListener, rxObject, action);
        api.device_id = deviceId;
        api.price_type = priceType;
        api.pack = pack;
        api.key = key;
        HttpManager.getInstance().postAction(api);
    }

    static class MemberApi extends CoobyApi {
        String device_id;
        String price_type;
        String pack;
        String key;
        /**
         * Transient because it only selects the endpoint and is not meant as a request field.
         */
        private transient int action;

        MemberApi(OnHttpListener onHttpListener, Object object, int action) {
            super(onHttpListener, object);
            this.action = action;
        }

        @Override
        public Flowable getFlowable(Retrofit retrofit) {
            CoobyService service = retrofit.create(CoobyService.class);
            switch (action) {
                case PAY:
                    return service.payVip(object2Map(this));
                case AGREEMENT:
                    return service.payVipAgreement(object2Map(this));
                case AGREEMENT1:
                    return service.payVipAgreement1(object2Map(this));
                case AGREEMENT_BREAK:
                    return service.payVipAgreementBreak(object2Map(this));
                // INFO and any unlisted code both land here, so an unknown action fetches member
                // info instead of failing.
                default:
                    return service.getMemberInfo(object2Map(this));
            }
        }
    }
}
