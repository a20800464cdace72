/*
 * Fetches a horoscope for one sign in a single request. getConstellationData fills a
 * ConstellationApi, whose fields become form parameters, and posts it through HttpManager, which
 * calls the listener on the main thread. A null body or a nonzero showapi_res_code goes to
 * onError; any other body goes to onResult.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import com.belroVio.libs.bean.ConstellationBean;
import com.belroVio.libs.net.MyAdUtils.model.JokModel;
import com.belroVio.libs.net.basehttp.CoobyApi;
import com.belroVio.libs.net.basehttp.CoobyService;
import com.belroVio.libs.net.basehttp.HttpManager;
import com.belroVio.libs.net.listeners.OnHttpListener;

import io.reactivex.Flowable;
import retrofit2.Retrofit;

/**
 * 星座运势（showapi）：star 为拼音（baiyang ...），一次取今天、明天、本周、本月、本年
 */
public class ConstellationUtils {

    public interface OnConstellationResultListener {
        void onResult(ConstellationBean bean);

        void onError(String msg);
    }

    public static void getConstellationData(String star, final OnConstellationResultListener listener) {
        ConstellationApi api = new ConstellationApi(new OnHttpListener<ConstellationBean>() {
            @Override
            public void onNext(ConstellationBean bean) {
                // Code 0 means success; for any other code the body's error text is reported
                // instead of the bean.
                if (bean == null || bean.getShowapi_res_code() != 0) {
                    listener.onError(bean == null ? "no data" : bean.getShowapi_res_error());
                    return;
                }
                listener.onResult(bean);
            }

            @Override
            public void onError(Throwable e) {
                // A null exception message reaches onError as the text "null", never as a null
                // reference.
                listener.onError(String.valueOf(e.getMessage()));
            }
        }, listener);
        api.setBaseUrl(JokModel.SHOWAPI_URL);
        api.showapi_appid = JokModel.SHOWAPI_APPID;
        api.showapi_sign = JokModel.SHOWAPI_SIGN;
        api.star = star;
        // Each need flag is sent as the string "1". All four are set so that the one response
        // carries tomorrow, week, month and year as well as today.
        api.needTomorrow = "1";
        api.needWeek = "1";
        api.needMonth = "1";
        api.needYear = "1";
        HttpManager.getInstance().postAction(api);
    }

    /**
     * Field names here are the wire parameter names read by object2Map, and a field left null is
     * left out of the form.
     */
    static class ConstellationApi extends CoobyApi {
        String showapi_appid;
        String showapi_sign;
        String star;
        String needTomorrow;
        String needWeek;
        String needMonth;
        String needYear;

        ConstellationApi(OnHttpListener onHttpListener, Object object) {
            super(onHttpListener, object);
        }

        @Override
        public Flowable getFlowable(Retrofit retrofit) {
            return retrofit.create(CoobyService.class).getConstellation(object2Map(this));
        }
    }
}
