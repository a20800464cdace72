/*
 * Sends a VIP purchase request through MemberModel and reports to MemberPayVipView. On success it
 * passes the order; on an error or an empty result it calls getMemberPayVipFailure.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.MyAdUtils.model.MemberModel;
import com.belroVio.libs.net.MyAdUtils.view.MemberPayVipView;

/**
 * 开通会员下单（一次性支付），订单交给 PayTask
 */
public class MemberPayVipPresenter extends BasePresenter<MemberPayVipView, MemberModel, VipPayOrder> {

    public MemberPayVipPresenter(Object context) {
        super(context);
    }

    public void getMemberPayVip(String deviceId, String priceType, String pack, String key) {
        mModel.getMemberPayVip(deviceId, priceType, pack, key);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.getMemberPayVipFailure();
    }

    @Override
    public void onSuccess(VipPayOrder vipPayOrder) {
        // A null order is reported the same way as a request error, so the view has a single
        // failure path to handle.
        if (vipPayOrder == null) {
            mIview.getMemberPayVipFailure();
            return;
        }
        mIview.showMemberPayVip(vipPayOrder);
    }
}
