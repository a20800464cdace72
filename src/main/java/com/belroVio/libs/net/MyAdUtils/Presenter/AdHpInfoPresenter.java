/*
 * Fetches a random ad for a caller-given app id and position and hands the outcome to an
 * IAdInfoHPView. An empty ad id is not treated as a failure here: the bean still goes to
 * showGdtAdHP. A non-empty ad id goes to showMyAdHP and is counted through
 * AddIncclickNumPresenter.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import android.text.TextUtils;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.model.AdRandomInfoModel;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoHPView;

@SuppressWarnings("all")
public class AdHpInfoPresenter extends BasePresenter<IAdInfoHPView, AdRandomInfoModel, AdRandomInfoBean> {

    private String position;

    public AdHpInfoPresenter(Object context) {
        super(context);
    }

    public void getAdRandomInfo(String appId, String position) {
        this.position = position;
        mModel.getRandomInfo(appId, position);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.getRandomInfoFailureHp();
    }

    @Override
    public void onSuccess(AdRandomInfoBean adRandomInfoBean) {

        // Only a null bean or a failed request reaches getRandomInfoFailureHp.
        if (adRandomInfoBean == null) {
            mIview.getRandomInfoFailureHp();
            return;
        }

        // With no ad id the whole bean is passed to showGdtAdHP and no count is reported, since
        // there is no id to report.
        if (TextUtils.isEmpty(adRandomInfoBean.getAd_id())) {
            mIview.showGdtAdHP(adRandomInfoBean);
        } else {
            mIview.showMyAdHP(adRandomInfoBean);
            new AddIncclickNumPresenter(this).incClickNum(adRandomInfoBean.getAd_id());
        }
    }
}
