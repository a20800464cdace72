/*
 * Feedback form with a problem field and a contact field. Submitting checks that both trimmed
 * values are non-empty, shows a non-cancelable-flagged AcceleratorDialog, and hands the text to a
 * new FeedbackPresenter with this activity as its ResultCallback. onSuccess shows a toast and
 * closes the screen; onFailure only closes the dialog, so the input stays and the user can submit
 * again.
 */
package com.eldabex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.utils.ToastUtils;
import com.eldabex.app.R;
import com.eldabex.app.callback.ResultCallback;
import com.eldabex.app.presenter.FeedbackPresenter;
import com.eldabex.app.util.AcceleratorDialog;

public class FeedbackActivity extends BaseActivity implements ResultCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_contact)
    EditText etContact;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * Reports success to the user, then finish closes the screen.
     */
    @Override
    public void onSuccess() {
        if (progressDialog != null){
            progressDialog.dismiss();
        }
        ToastUtils.showToast(mContext,"提交成功，我们将第一时间联系您.");
        finish();
    }

    @Override
    public void onFailure() {
        if (progressDialog != null){
            progressDialog.dismiss();
        }
    }

    /**
     * Stays null until the first submit, which is why both callbacks check it before dismissing.
     * Each submit creates a new dialog.
     */
    AcceleratorDialog progressDialog;

    @Override
    protected void afterCreate() {
        tvTitle.setText("反馈");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_updata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_updata:
                String content = etContent.getText().toString().trim();
                String contact = etContact.getText().toString().trim();
                // Because the values are trimmed, input that is only whitespace counts as empty.
                // Content is checked first, so at most one message is shown per tap.
                if ("".equals(content)) {
                    ToastUtils.showToast(mContext,"请输入您要反馈的问题。");
                } else if ("".equals(contact)) {
                    ToastUtils.showToast(mContext,"请输入您联系方式。");
                } else {
                    progressDialog = new AcceleratorDialog(this,false);
                    progressDialog.show();
                    // A new presenter is made on every submit; the outcome comes back through
                    // onSuccess or onFailure.
                    new FeedbackPresenter(this).submitFeedback(mContext,content,contact);
                }
                break;
        }
    }


}
