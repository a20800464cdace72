/*
 * Sends each CoobyApi. postAction picks the request's base URL, or RxApp's default, takes a cached
 * Retrofit for it, subscribes to the api's Flowable on the io scheduler and delivers the result on
 * the main thread. Along the way it shows and later dismisses an optional progress dialog, unwraps
 * BaseResultBean replies and turns exceptions raised while building the request into onError. One
 * OkHttpClient backs every Retrofit, so all requests share its 15-second timeouts.
 */
package com.belroVio.libs.net.basehttp;

import android.app.Activity;
import android.app.ProgressDialog;

import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.listeners.OnHttpListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 发送 CoobyApi：后台线程请求，主线程回调 OnHttpListener。
 * BaseResultBean 的外壳在这里拆开：成功只交出 data，失败交出 errmsg。
 * OkHttp 走 JVM 的代理设置（http.proxyHost / http.proxyPort）。
 */
public class HttpManager {

    private static HttpManager instance;

    /**
     * Keyed by the exact base URL string and guarded by getRetrofit's lock.
     */
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private HttpManager() {
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * Retrofit.Builder throws when the base URL is null, is not a valid http(s) URL or lacks a
     * trailing slash; postAction's catch turns that into onError. A failed build is not cached, so
     * the next call tries again.
     */
    private synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    @SuppressWarnings("unchecked")
    public void postAction(final CoobyApi api) {
        final OnHttpListener listener = api.getOnHttpListener();
        // The dialog is created on the calling thread before subscribing, so with showProgress
        // set, postAction should be called from the UI thread.
        final ProgressDialog dialog = api.isShowProgress() ? showProgress(api.getRxObject()) : null;
        // A per-request URL wins; for example, the almanac and horoscope helpers set SHOWAPI_URL,
        // while requests without one use RxApp's default.
        String baseUrl = api.getBaseUrl() != null ? api.getBaseUrl() : RxApp.getInstance().getBaseUrl();
        try {
            api.getFlowable(getRetrofit(baseUrl))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object result) {
                            // Dismissed first, so the dialog closes even when there is no
                            // listener.
                            dismiss(dialog);
                            if (listener == null) {
                                return;
                            }
                            // Only envelope replies are unwrapped. errcode "0" passes data,
                            // possibly null, to onNext. Anything else becomes an
                            // IllegalStateException with the message errcode:errmsg; for example,
                            // errcode "2" with errmsg "busy" gives "2:busy". Other reply types
                            // reach onNext unchanged.
                            if (result instanceof BaseResultBean) {
                                BaseResultBean bean = (BaseResultBean) result;
                                if (bean.isSuccess()) {
                                    listener.onNext(bean.getData());
                                } else {
                                    listener.onError(new IllegalStateException(bean.getErrcode() + ":" + bean.getErrmsg()));
                                }
                            } else {
                                listener.onNext(result);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            dismiss(dialog);
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
        } catch (RuntimeException e) {
            //请求建不起来（例如参数缺失），同样走失败回调
            dismiss(dialog);
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    /**
     * Returns null, and no dialog is shown, when the caller is neither an Activity nor a support
     * Fragment, when the fragment has no activity, or when the activity is finishing.
     */
    private ProgressDialog showProgress(Object rxObject) {
        Activity activity = null;
        if (rxObject instanceof Activity) {
            activity = (Activity) rxObject;
        } else if (rxObject instanceof android.support.v4.app.Fragment) {
            activity = ((android.support.v4.app.Fragment) rxObject).getActivity();
        }
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.show();
        return dialog;
    }

    private void dismiss(ProgressDialog dialog) {
        // dismiss can throw once the dialog's window is gone, for example when its activity was
        // destroyed before the reply arrived; the exception is printed and ignored.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
