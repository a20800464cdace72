/*
 * BasePresenter implements it and also hands itself to each model.
 */
package com.belroVio.libs.net.MyAdUtils.base;

/**
 * Model 把结果交回 Presenter
 */
public interface OnResultListener<T> {

    void onSuccess(T t);

    void onFailure(Throwable e);
}
