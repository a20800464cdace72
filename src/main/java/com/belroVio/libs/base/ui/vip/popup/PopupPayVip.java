/*
 * Full-screen popup offering two ways past a paywall. Opening VIP launches MyVipDetailActivity,
 * watching a video calls AdUtil.showJLSP with the caller's IAdJlspView, and the close icon reports
 * showAdFail directly. Every button dismisses the popup before acting, so each tap triggers only
 * one outcome.
 */
package com.belroVio.libs.base.ui.vip.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belroVio.libs.base.ui.vip.activity.MyVipDetailActivity;
import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.lib.cooby.R;

/**
 * 开通会员或看视频: 看视频的结果交给 iAdJlspView, 开通会员打开会员页, 关闭算失败
 */
public class PopupPayVip extends PopupWindow {

    public PopupPayVip(final Activity activity, final IAdJlspView iAdJlspView) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_update_vip_popup, null);
        view.findViewById(R.id.btn_open_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                MyVipDetailActivity.newIntent(activity);
            }
        });
        view.findViewById(R.id.btn_show_jlsp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AdUtil.showJLSP(activity, iAdJlspView);
            }
        });
        view.findViewById(R.id.iv_dims).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Closing counts as failure, so the caller's flow ends the same way as after a
                // failed video.
                iAdJlspView.showAdFail();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // When the popup is dismissed by the back key, which focusable plus the background
        // drawable allow, no IAdJlspView method is called.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.dialogAnim);
    }
}
