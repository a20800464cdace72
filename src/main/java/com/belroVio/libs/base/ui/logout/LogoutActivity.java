/*
 * Account deletion screen. It shows a short form of the device id, and the logout button empties
 * three SharedPreferences files and closes the screen.
 */
package com.belroVio.libs.base.ui.logout;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.utils.DrawUtilss;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.belroVio.libs.utils.ToastUtils;
import com.lib.cooby.R;

/**
 * 账户注销: 本APP无需注册, 匿名账户即设备ID; 注销删除本机保存的个人信息 (会员信息、同意协议记录等)
 */
public class LogoutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lib_logout;
    }

    @Override
    protected void afterCreate() {
        // Only the last 8 characters are shown. A 15-character value displays characters 7 to 14,
        // while a value of 8 or fewer characters is shown whole.
        String phoneState = DrawUtilss.getPhoneState(this);
        ((TextView) findViewById(R.id.tv_id)).setText("id:" + (phoneState.length() > 8 ? phoneState.substring(phoneState.length() - 8) : phoneState));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    private void logout() {
        // Each file is emptied with apply, which writes in the background, so the toast and finish
        // do not wait for the disk.
        String[] files = {"public_sp", SharedPreferencesUtils.FILE_NAME, "device_id"};
        for (String file : files) {
            getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().apply();
        }
        ToastUtils.showToast(mContext, "账户已注销");
        finish();
    }
}
