/*
 * Runs a settings page: the message, contact and about buttons start their activities directly.
 * The agreement and privacy buttons store a link type and ask GetLinkPresenter for the link list.
 * The list comes back through showGetLink, which opens WebActivity for entries whose type equals
 * the stored value. linkType is shared between request and callback and is read when the answer
 * arrives, so it reflects the latest button pressed.
 */
package com.eldabex.app.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseFragment;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.Presenter.GetLinkPresenter;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.eldabex.app.R;
import com.eldabex.app.util.AppInfoUtil;

import java.util.List;

/**
 * 设置
 */

public class SettingActivity extends BaseFragment implements GetLinkView {


    private void initData() {
    }

    public void openMessage() {
        startActivity(new Intent(mContext, MessageActivity.class));
    }
    public void openContact() {
        startActivity(new Intent(mContext, ContactActivity.class));
    }

    public void openAbout() {
        startActivity(new Intent(mContext, AboutUsActivity.class));
    }

    /**
     * Stays -1 until a link button is tapped, then holds 1 for the agreement or 2 for privacy, and
     * is compared with each entry's type in showGetLink.
     */
    private int linkType = -1;

    public void openAgreement() {
        linkType = 1;
        // A new presenter is made for each request, with this page as the view that receives the
        // result.
        new GetLinkPresenter(this).getlink(AppInfoUtil.getLinkParam(mContext));
    }
    public void openPrivacy() {
        linkType = 2;
        new GetLinkPresenter(this).getlink(AppInfoUtil.getLinkParam(mContext));
    }

    @Override
    protected void afterCreate() {
        initData();
    }

    @Override
    protected int getLayoutId() {
        // Clears the base class's isOpenZGN_AD flag as a side effect of the layout lookup.
        isOpenZGN_AD=false;
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(View rootView) {
    }


    @Override
    public void showGetLink(List<GetLinkBean.DataBean> bean) {
        // A null or empty list does nothing; every matching entry opens its own WebActivity, so
        // duplicates of a type open more than one page.
        if (bean != null && bean.size() > 0) {
            for (GetLinkBean.DataBean dataBean : bean) {
                if (dataBean.getType() == linkType) {
                    WebActivity.newIntent(_mActivity, dataBean.getLink_url());
                }
            }
        }
    }

    @OnClick({R.id.btn_message,R.id.btn_contact, R.id.action_about, R.id.btn_yhxy, R.id.btn_yszc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_message:
                openMessage();
                break;
            case R.id.btn_contact:
                openContact();
                break;
            case R.id.action_about:
                openAbout();
                break;
            case R.id.btn_yhxy:
                openAgreement();
                break;
            case R.id.btn_yszc:
                openPrivacy();
                break;
        }
    }
}
