/*
 * Requests one page of content from an external API rather than the default server. getJok sets
 * the base URL on the api object along with an app id, a signature and the page number.
 * HttpManager then posts it, and the result goes to the shared listener.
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
 * 脑筋急转弯（showapi）
 */
public class JokModel extends BaseModel {

    public static final String SHOWAPI_URL = "http://route.showapi.com/";
    public static final String SHOWAPI_APPID = "YOUR_SHOWAPI_APPID";
    public static final String SHOWAPI_SIGN = "YOUR_SHOWAPI_SIGN";

    public JokModel(Object rxObject, OnHttpListener onHttpListener, OnResultListener onResultListener) {
        super(rxObject, onHttpListener, onResultListener);
    }

    public void getJok(String page) {
        JokApi api = new JokApi(mOnHttpListener, rxObject);
        // The base URL is set on this one api object before posting, because this request goes to
        // a different host than the other models' requests.
        api.setBaseUrl(SHOWAPI_URL);
        api.showapi_appid = SHOWAPI_APPID;
        api.showapi_sign = SHOWAPI_SIGN;
        // The page is sent as the string given, with no range check.
        api.page = page;
        HttpManager.getInstance().postAction(api);
    }

    static class JokApi extends CoobyApi {
        String showapi_appid;
        String showapi_sign;
        String page;

        JokApi(OnHttpListener onHttpListener, Object object) {
            super(onHttpListener, object);
        }

        @Override
        public Flowable getFlowable(Retrofit retrofit) {
            return retrofit.create(CoobyService.class).getJok(object2Map(this));
        }
    }
}
