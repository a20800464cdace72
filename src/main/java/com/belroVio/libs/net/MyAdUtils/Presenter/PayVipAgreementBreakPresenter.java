/*
 * Sends a request to end the auto-renewal agreement through MemberModel. It passes the server's
 * message string, or the failure, to PayVipAgreementBreakView.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.model.MemberModel;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementBreakView;

/**
 * 关闭自动续费
 */
public class PayVipAgreementBreakPresenter extends BasePresenter<PayVipAgreementBreakView, MemberModel, String> {

    public PayVipAgreementBreakPresenter(Object context) {
        super(context);
    }

    public void getpayVipAgreementBreak(String deviceId, String priceType, String pack, String key) {
        mModel.getpayVipAgreementBreak(deviceId, priceType, pack, key);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.getPayVipAgreementBreakFailure();
    }

    @Override
    public void onSuccess(String messageInfo) {
        // The message is passed on without a null check, so the view must accept a null or empty
        // string.
        mIview.getPayVipAgreementBreakSuccess(messageInfo);
    }
}
