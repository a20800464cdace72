/*
 * Forwards an ad id to AdRandomInfoModel.incClickNum. It overrides no result callback, so nothing
 * is reported to a view.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;

/**
 * 自家广告点击数 +1（结果不回调视图）
 */
public class AddIncclickNumPresenter extends BasePresenter<Object, AdRandomInfoModel, String> {

    public AddIncclickNumPresenter(Object context) {
        super(context);
    }

    public void incClickNum(String adId) {
        mModel.incClickNum(adId);
    }
}
