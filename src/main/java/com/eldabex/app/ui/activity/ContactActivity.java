/*
 * Shows the contact layout under a toolbar that is pushed below the status bar. It sets a light
 * status bar using the bg_main color, and the back icon closes the screen.
 */
package com.eldabex.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.eldabex.app.R;
import com.eldabex.app.util.StatusBarUtils;

public class ContactActivity extends BaseActivity {


    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void afterCreate() {
        // The top padding equals the status bar height, which keeps the toolbar contents out from
        // under the status bar.
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0);
        StatusBarLightMode(this, R.color.bg_main);
    }

    /**
     * Bound by the generated ContactActivity_ViewBinding. Only iv_back is routed here, so the
     * switch has that single case.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
