/*
 * Reports one statistics event: addstaticPop sends an application id and a report point id through
 * a StaticPopApi posted by HttpManager, and the answer goes to the shared listener.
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
 * 统计上报：spop_id 是上报点（2 自家横幅展示，3 穿山甲横幅，11 信息流/激励视频，18 Draw 广告 ...）
 */
public class StaticPopModel extends BaseModel {

    public StaticPopModel(Object rxObject, OnHttpListener onHttpListener, OnResultListener onResultListener) {
        super(rxObject, onHttpListener, onResultListener);
    }

    public void addstaticPop(String appId, String spopId) {
        StaticPopApi api = new StaticPopApi(mOnHttpListener, rxObject);
        api.app_application_id = appId;
        // Both values are sent as given; nothing here checks them.
        api.spop_id = spopId;
        HttpManager.getInstance().postAction(api);
    }

    static class StaticPopApi extends CoobyApi {
        String app_application_id;
        String spop_id;

        StaticPopApi(OnHttpListener onHttpListener, Object object) {
            super(onHttpListener, object);
        }

        @Override
        public Flowable getFlowable(Retrofit retrofit) {
            // Every report uses this one endpoint; only spop_id tells events apart.
            return retrofit.create(CoobyService.class).addstaticPop(object2Map(this));
        }
    }
}
