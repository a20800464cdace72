/*
 * Launches the VIP page as this subclass, which adds nothing beyond the launch helpers. The second
 * helper passes isHisBtnVip7 as an intent extra for the page to read.
 */
package com.belroVio.libs.base.ui.vip.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * 我的会员 (alipayType "3"): 会员信息、套餐和开通, 与 AliPayVipDetailActivity 同一页面
 */
public class MyVipDetailActivity extends AliPayVipDetailActivity {

    public static void newIntent(Activity activity) {
        activity.startActivity(new Intent(activity, MyVipDetailActivity.class));
    }

    public static void newIntent(Activity activity, boolean isHisBtnVip7) {
        Intent intent = new Intent(activity, MyVipDetailActivity.class);
        // 为 true 时隐藏"7天不再显示"
        intent.putExtra("isHisBtnVip7", isHisBtnVip7);
        activity.startActivity(intent);
    }
}
