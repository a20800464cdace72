/*
 * Adds nothing to BaseModel; it only supplies the three-parameter constructor that BasePresenter
 * looks up by reflection.
 */
package com.belroVio.libs.net.MyAdUtils.model;

import com.belroVio.libs.net.MyAdUtils.base.OnResultListener;
import com.belroVio.libs.net.listeners.OnHttpListener;

/**
 * 协议链接：GetLinkPresenter 直接读 assets/agreement.json，不走网络
 */
public class GetLinkModel extends BaseModel {

    public GetLinkModel(Object rxObject, OnHttpListener onHttpListener, OnResultListener onResultListener) {
        super(rxObject, onHttpListener, onResultListener);
    }
}
