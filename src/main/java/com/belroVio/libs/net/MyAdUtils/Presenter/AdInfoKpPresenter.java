/*
 * Fetches a random ad for the fixed position "6" and passes the result to an IAdInfoView. A
 * failure or a null bean calls getRandomInfoFailure. A bean with an empty ad id goes to showGdtAd,
 * and a bean with an ad id goes to showMyAd, followed by a click-count request for that id.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.text.TextUtils;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoView;

/**
 * 广告SDK相关的广告数据获取
 */
@SuppressWarnings("all")
public class AdInfoKpPresenter extends BasePresenter<IAdInfoView, AdRandomInfoModel, AdRandomInfoBean> {


    /**
     * Fixed position for this presenter's requests; getAdRandomInfo always sends it.
     */
    public static final String AD_KP_POSITION = "6";
    public AdInfoKpPresenter(Object context) {
        super(context);

    }

    //加载广告
    public void getAdRandomInfo(String appId) {
        mModel.getRandomInfo(appId, AD_KP_POSITION);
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
            mIview.showGdtAd(adRandomInfoBean);
        } else {
            mIview.showMyAd(adRandomInfoBean);
            // Reporting follows showMyAd, so an exception thrown from the view there would skip
            // the count.
            new AddIncclickNumPresenter(this).incClickNum(adRandomInfoBean.getAd_id());
        }
    }
}
