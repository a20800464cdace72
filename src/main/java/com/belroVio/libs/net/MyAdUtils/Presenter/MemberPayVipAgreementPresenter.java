/*
 * Adds a request method that calls MemberModel.getPayVipAgreement1 with the same four arguments as
 * a one-time purchase, reusing the parent's result handling.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

/**
 * 首次支付并签约自动续费（套餐 "5"）：先付款，订单同样交给 PayTask（回调与 MemberPayVipPresenter 相同）
 */
public class MemberPayVipAgreementPresenter extends MemberPayVipPresenter {

    public MemberPayVipAgreementPresenter(Object context) {
        super(context);
    }

    public void getPayVipAgreement1(String deviceId, String priceType, String pack, String key) {
        mModel.getPayVipAgreement1(deviceId, priceType, pack, key);
    }
}
