/*
 * HttpManager calls this on the main thread with a request's unwrapped data or its failure.
 */
package com.belroVio.libs.net.listeners;

/**
 * 网络请求结果回调（主线程）
 */
public interface OnHttpListener<T> {

    void onNext(T t);

    void onError(Throwable e);
}
