/*
 * Sends an ad request through HttpManager and keeps the last valid answer in current. Each
 * response or failure is compared with that answer, so the callback hears only about transitions.
 */
package com.eldabex.app.presenter;

import android.text.TextUtils;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.callback.AdRandomInfoCallback;
import com.eldabex.app.net.api.AdRandomInfoApi;

/**
 * 自家广告（Ad/getRandomInfo）：与上一次的结果比较，告诉界面广告是新出现、被撤下还是换了一条
 */
public class AdRandomInfoPresenter {

    private final AdRandomInfoCallback callback;
    /**
     * Null means no ad is currently known.
     */
    private AdRandomInfoBean current;

    public AdRandomInfoPresenter(AdRandomInfoCallback callback) {
        this.callback = callback;
    }

    public void requestRandomInfo(String appId, String position) {
        AdRandomInfoApi api = new AdRandomInfoApi(new OnHttpListener<AdRandomInfoBean>() {
            @Override
            public void onNext(AdRandomInfoBean bean) {
                // An answer with an empty ad_id is treated the same as no ad at all.
                update(bean == null || TextUtils.isEmpty(bean.getAd_id()) ? null : bean);
            }

            @Override
            public void onError(Throwable e) {
                update(null);
            }
        }, callback);
        api.setApp_application_id(appId);
        api.setPosition(position);
        HttpManager.getInstance().postAction(api);
    }

    /**
     * Traced cases: null to null, or A to A, gives no callback. A to B gives changed. Any ad to an
     * error gives removed, because onError stores null.
     */
    private void update(AdRandomInfoBean bean) {
        AdRandomInfoBean old = current;
        current = bean;
        if (old == null && bean != null) {
            callback.onRandomInfoAdded(bean);
        } else if (old != null && bean == null) {
            callback.onRandomInfoRemoved(old);
        } else if (old != null && !old.getAd_id().equals(bean.getAd_id())) {
            callback.onRandomInfoChanged(bean);
        }
    }
}
