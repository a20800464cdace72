/*
 * Requests a random ad for a caller-given app id and position and routes the outcome to an
 * IAdInfoJCMSView. A failure, a null bean and an empty ad id all end in showMyAdJCMS. A bean with
 * an ad id is shown with showMyAdJCMSSuccess and then counted through AddIncclickNumPresenter.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.text.TextUtils;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoJCMSView;

/**
 * 广告SDK相关的广告数据获取
 */
@SuppressWarnings("all")
public class AdJCMSPresenter extends BasePresenter<IAdInfoJCMSView, AdRandomInfoModel, AdRandomInfoBean> {

    private String position;


    public AdJCMSPresenter(Object context) {
        super(context);
    }

    //加载广告
    public void getAdRandomInfo(String appId, String position) {
        this.position = position;
        mModel.getRandomInfo(appId, position);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.showMyAdJCMS();
    }


    @Override
    public void onSuccess(AdRandomInfoBean adRandomInfoBean) {
        // Null beans take the same fallback as failures and empty ids, so the view has a single
        // path for every no-ad outcome.
        if (adRandomInfoBean == null) {
            mIview.showMyAdJCMS();
            return;
        }
        if (TextUtils.isEmpty(adRandomInfoBean.getAd_id())) {
            mIview.showMyAdJCMS();
        } else {
            mIview.showMyAdJCMSSuccess(adRandomInfoBean);
            new AddIncclickNumPresenter(this).incClickNum(adRandomInfoBean.getAd_id());
        }
    }
}
