/*
 * Shows a screen titled "消息" with a back button that closes it. ButterKnife injects the title view
 * and routes the iv_back click to onViewClicked.
 */
package com.eldabex.app.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.eldabex.app.R;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before afterCreate sets the title, or tvTitle is still null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void afterCreate() {
        tvTitle.setText("消息");
    }


    /**
     * The generated binding wraps this in a debouncing listener, so a rapid second tap is ignored.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
