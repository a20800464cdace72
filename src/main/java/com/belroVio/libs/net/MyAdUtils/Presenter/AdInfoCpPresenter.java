/*
 * Fetches a random ad for the fixed position "5" and routes it to an IAdInfoTCView. A null bean or
 * a failure goes to getRandomInfoFailure, and a bean with an ad id is shown via showMyAdTC and
 * counted. A bean without an id goes to showGdtAdTC, after which the global VersionAdSwitchBean
 * flags decide whether BaseActivity.initPresenterData2(false) runs.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.text.TextUtils;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoTCView;

/**
 * 广告SDK相关的广告数据获取
 */
@SuppressWarnings("all")
public class AdInfoCpPresenter extends BasePresenter<IAdInfoTCView, AdRandomInfoModel, AdRandomInfoBean> {

    /**
     * Position sent with every request from this presenter, so callers supply only the app id.
     */
    public static final String AD_CP_POSITION = "5";//广告位


    public AdInfoCpPresenter(Object context) {
        super(context);

    }

    //加载广告
    public void getAdRandomInfo(String appId) {
        mModel.getRandomInfo(appId, AD_CP_POSITION);
    }


    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.getRandomInfoFailure();
    }

    @Override
    public void onSuccess(AdRandomInfoBean adRandomInfoBean) {

        if (adRandomInfoBean == null) {
            mIview.getRandomInfoFailure();
            return;
        }


        if (TextUtils.isEmpty(adRandomInfoBean.getAd_id())) {
            mIview.showGdtAdTC(adRandomInfoBean);
            // The switch bean is read only in the empty-id branch, and this path needs getCsj()
            // and getGdt() to return objects because both are dereferenced directly.
            VersionAdSwitchBean versionAdSwitchBean = VersionAdSwitchBean.getVersionAdSwitchBean();
            //csj与gdt的eccp开关均未开启时
            if (!"1".equals(versionAdSwitchBean.getCsj().getEccp()) && !"1".equals(versionAdSwitchBean.getGdt().getEccp())) {
                // Runs only when neither eccp flag equals "1". For example, csj "0" with gdt null
                // makes the call, while gdt "1" alone suppresses it.
                BaseActivity.initPresenterData2(false);
            }

        } else {
            mIview.showMyAdTC(adRandomInfoBean);
            new AddIncclickNumPresenter(this).incClickNum(adRandomInfoBean.getAd_id());
        }
    }


}
