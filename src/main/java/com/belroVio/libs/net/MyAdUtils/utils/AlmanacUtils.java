/*
 * Fetches almanac data for one date. getAlmanacData fills an AlmanacApi, whose fields become the
 * form parameters, and hands it to HttpManager, which runs the request off the main thread and
 * calls back on it. The inner OnHttpListener turns a missing body or a nonzero showapi_res_code
 * into onError with a message; every other body goes to onResult together with its error text.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import com.belroVio.libs.bean.AlmanacBean;
import com.belroVio.libs.net.MyAdUtils.model.JokModel;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.basehttp.CoobyService;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;
import retrofit2.Retrofit;

/**
 * 老黄历（showapi），date 为 yyyyMMdd，结果在主线程回调
 */
public class AlmanacUtils {

    public interface OnAlmanacResultListener {
        void onResult(AlmanacBean bean, String msg);

        void onError(String msg);
    }

    public static void getAlmanacData(String date, final OnAlmanacResultListener listener) {
        AlmanacApi api = new AlmanacApi(new OnHttpListener<AlmanacBean>() {
            @Override
            public void onNext(AlmanacBean bean) {
                // Any code other than 0 is the service's own failure, so only its error text is
                // passed on; for example, code 1 calls onError(showapi_res_error) and never
                // onResult.
                if (bean == null || bean.getShowapi_res_code() != 0) {
                    listener.onError(bean == null ? "no data" : bean.getShowapi_res_error());
                    return;
                }
                listener.onResult(bean, bean.getShowapi_res_error());
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf means a null exception message reaches the listener as the text
                // "null", never as a null reference.
                listener.onError(String.valueOf(e.getMessage()));
            }
        }, listener);
        api.setBaseUrl(JokModel.SHOWAPI_URL);
        api.showapi_appid = JokModel.SHOWAPI_APPID;
        api.showapi_sign = JokModel.SHOWAPI_SIGN;
        api.date = date;
        HttpManager.getInstance().postAction(api);
    }

    /**
     * object2Map reads these package-private fields by reflection and sends each under its own
     * name, so renaming a field changes the request, and a field left null is not sent.
     */
    static class AlmanacApi extends CoobyApi {
        String showapi_appid;
        String showapi_sign;
        String date;

        AlmanacApi(OnHttpListener onHttpListener, Object object) {
            super(onHttpListener, object);
        }

        @Override
        public Flowable getFlowable(Retrofit retrofit) {
            return retrofit.create(CoobyService.class).getAlmanac(object2Map(this));
        }
    }
}
