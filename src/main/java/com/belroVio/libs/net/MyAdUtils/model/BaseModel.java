/*
 * Shared constructor state for all models: subclasses read these protected fields when they build
 * each request, and BasePresenter supplies them when it constructs a model by reflection.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * Model 基类：rxObject 是发起请求的对象，mOnHttpListener 交给每个 CoobyApi
 */
public class BaseModel {

    protected Object rxObject;
    protected OnHttpListener mOnHttpListener;
    protected OnResultListener mOnResultListener;

    public BaseModel(Object rxObject, OnHttpListener onHttpListener, OnResultListener onResultListener) {
        this.rxObject = rxObject;
        this.mOnHttpListener = onHttpListener;
        this.mOnResultListener = onResultListener;
    }
}
