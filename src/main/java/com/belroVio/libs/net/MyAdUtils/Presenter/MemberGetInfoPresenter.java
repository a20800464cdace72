/*
 * Requests member info through MemberModel and handles the outcome. A successful result is saved
 * with PublicSp.setVipDataStart and then shown. A failure and a null result both take the failure
 * path.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.model.MemberModel;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;

/**
 * 会员信息：先存入 PublicSp（AdUtil.getIsvipStart 读它），再交给视图。
 * 闪屏页传入的不是 MemberGetInfoView，只保存不回调。
 */
public class MemberGetInfoPresenter extends BasePresenter<MemberGetInfoView, MemberModel, MenberGetInfoBean> {

    public MemberGetInfoPresenter(Object context) {
        super(context);
    }

    public void getMemberGetInfo(String deviceId, String pack, String key) {
        mModel.getMemberGetInfo(deviceId, pack, key);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        if (mContext instanceof MemberGetInfoView) {
            mIview.getMemberGetInfoFailure();
        }
    }

    @Override
    public void onSuccess(MenberGetInfoBean menberGetInfoBean) {
        if (menberGetInfoBean == null) {
            // A null body is routed through onFailure, so it gets the same handling as a network
            // error, including the guarded view call.
            onFailure(new NullPointerException("member info is null"));
            return;
        }
        // Saved before the view is told, so the view already finds the new VIP state when it reads
        // it.
        PublicSp.setVipDataStart(menberGetInfoBean);
        if (mContext instanceof MemberGetInfoView) {
            mIview.showMenberGetInfo(menberGetInfoBean);
        }
    }
}
