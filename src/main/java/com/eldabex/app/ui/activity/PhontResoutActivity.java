/*
 * Result screen shown after a battery cool-down. start passes a temperature string through the
 * Intent; afterCreate writes it, a fixed success message and a stored value into the bound text
 * views. The toolbar gets top padding equal to the status bar height. The back button and the
 * finish button both close the screen.
 */
package com.eldabex.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.utils.PreferenceHelper;
import com.eldabex.app.R;
import com.eldabex.app.util.StatusBarUtils;

public class PhontResoutActivity extends BaseActivity {
    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;

    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_01)
    TextView tv_01;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_value)
    TextView tv_value;

    /**
     * The value passed as temperature is shown as is in tv_value.
     */
    public static void start(Activity mContext, String temperature) {
        Intent intent = new Intent(mContext, PhontResoutActivity.class);
        // The extra key must match the one read in afterCreate; if the extra is missing,
        // getStringExtra returns null.
        intent.putExtra("PHONT_T", temperature);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phont_resout;
    }

    @Override
    protected void initView() {

    }

    /**
     * Both ids share one handler, and each of them calls finish.
     */
    @OnClick({R.id.iv_back, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.btn_finish:
                finish();
                break;
        }
    }

    @Override
    protected void afterCreate() {
        // Top padding equal to the status bar height pushes the toolbar content below the status
        // bar.
        lin_toolbar.setPadding(0,StatusBarUtils.getStatusBarHeight(this),0,0);
        String temperature=getIntent().getStringExtra("PHONT_T");
        tv_01.setText("电池降温成功啦，快去愉快的玩转吧！");
        tv_value.setText(temperature);
        // Shows the stored "phont_cuccess" string; "0.2" is used when nothing has been stored.
        tv_time.setText(PreferenceHelper.getString(mContext,"phont_cuccess","0.2"));
    }
}
