/*
 * Requests an agreement-signing result from MemberModel and hands the PayVipAgreementBean to the
 * view. Errors and a null bean both end in getShowMemberPayVipFailure.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.PayVipAgreementBean;
import com.belroVio.libs.net.MyAdUtils.model.MemberModel;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementView;

/**
 * 支付宝自动续费签约（套餐 "4"）
 */
public class PayVipAgreementPresenter extends BasePresenter<PayVipAgreementView, MemberModel, PayVipAgreementBean> {

    public PayVipAgreementPresenter(Object context) {
        super(context);
    }

    public void getPayVipAgreement(String deviceId, String priceType, String pack, String key) {
        mModel.getPayVipAgreement(deviceId, priceType, pack, key);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.getShowMemberPayVipFailure();
    }

    @Override
    public void onSuccess(PayVipAgreementBean payVipAgreementBean) {
        // Null is treated as failure here, so the view never receives an empty bean in
        // getPayVipAgreementViewSuccess.
        if (payVipAgreementBean == null) {
            mIview.getShowMemberPayVipFailure();
            return;
        }
        mIview.getPayVipAgreementViewSuccess(payVipAgreementBean);
    }
}
