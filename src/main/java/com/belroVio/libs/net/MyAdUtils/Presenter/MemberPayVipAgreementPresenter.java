package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.MyAdUtils.model.MemberModel;
import com.belroVio.libs.net.MyAdUtils.view.MemberPayVipView;

/**
 * 首次支付并签约自动续费（套餐 "5"）：先付款，订单同样交给 PayTask
 */
public class MemberPayVipAgreementPresenter extends BasePresenter<MemberPayVipView, MemberModel, VipPayOrder> {

    public MemberPayVipAgreementPresenter(Object context) {
        super(context);
    }

    public void getPayVipAgreement1(String deviceId, String priceType, String pack, String key) {
        mModel.getPayVipAgreement1(deviceId, priceType, pack, key);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.getMemberPayVipFailure();
    }

    @Override
    public void onSuccess(VipPayOrder vipPayOrder) {
        if (vipPayOrder == null) {
            mIview.getMemberPayVipFailure();
            return;
        }
        mIview.showMemberPayVip(vipPayOrder);
    }
}
