/*
 * Requests one page of teasers from the showapi service, using the app id and sign from JokModel,
 * and hands the callback either a usable bean or null.
 */
package com.eldabex.app.presenter;

import com.belroVio.libs.net.MyAdUtils.model.JokModel;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.listeners.OnHttpListener;
import com.eldabex.app.callback.TeasersCallback;
import com.eldabex.app.net.api.GetJokApi;

/**
 * 按页取脑筋急转弯（showapi），失败时回调 null
 */
public class JokPresenter {

    private final TeasersCallback callback;

    public JokPresenter(TeasersCallback callback) {
        this.callback = callback;
    }

    public void requestJok(String page) {
        GetJokApi api = new GetJokApi(new OnHttpListener<BeainTeasersBean>() {
            @Override
            public void onNext(BeainTeasersBean bean) {
                // A showapi_res_code of 0 means success. Any other code, or a null bean, becomes
                // null, the same as a network error, so the callback cannot tell these cases
                // apart.
                callback.onTeasersLoaded(bean != null && bean.getShowapi_res_code() == 0 ? bean : null);
            }

            @Override
            public void onError(Throwable e) {
                callback.onTeasersLoaded(null);
            }
        }, callback);
        api.setBaseUrl(JokModel.SHOWAPI_URL);
        api.setShowapi_appid(JokModel.SHOWAPI_APPID);
        api.setShowapi_sign(JokModel.SHOWAPI_SIGN);
        // The page number travels as a string.
        api.setPage(page);
        HttpManager.getInstance().postAction(api);
    }
}
