/*
 * Shows one brain teaser's question and answer, and can replace it with another fetched on
 * request. start passes the item as a serializable extra, and afterCreate reads it back under the
 * same "contentlistBean" key before drawing it.
 */
package com.eldabex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belroVio.libs.net.MyAdUtils.utils.BrainTeasersUtils;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.belroVio.libs.net.iViews.IGetJokView;
import com.eldabex.app.R;
import com.eldabex.app.toolbar.ToolBarActivity;

public class BrainTeasersDetailList extends ToolBarActivity {


    private BeainTeasersBean.ShowapiResBodyBean.ContentlistBean joke;
    TextView questionView;
    TextView answerView;

    public static void start(Context ctx, BeainTeasersBean.ShowapiResBodyBean.ContentlistBean bean) {
        Intent intent = new Intent(ctx, BrainTeasersDetailList.class);
        intent.putExtra("contentlistBean", bean);
        ctx.startActivity(intent);
    }

    /**
     * Looks the text views up again on each call, then writes the question and, after a fixed
     * label, the answer from the current joke.
     */
    private void showContent() {
        questionView = (TextView) findViewById(R.id.tv_question);
        answerView = (TextView) findViewById(R.id.tv_answer);
        questionView.setText(joke.getQuestion());
        answerView.setText("答案：" + joke.getAnswer());
    }

    @Override
    protected void afterCreate() {
        setTitle("脑筋急转弯");
        setOkButtonVisible(false);
        // The key must match the one used in start; the cast assumes the extra holds a
        // ContentlistBean.
        joke = (BeainTeasersBean.ShowapiResBodyBean.ContentlistBean) getIntent().getSerializableExtra("contentlistBean");
        showContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brain_teaser_detail;
    }

    /**
     * Fetches a new response and shows the first entry of its getList(). Any exception, such as a
     * missing body or an empty list, is printed and leaves the current teaser on screen.
     */
    public void btn_brain_detail(View view) {
        BrainTeasersUtils.getJok(new IGetJokView() {
            @Override
            public void getJokSuccess(BeainTeasersBean bean) {
                try {
                    joke = bean.getShowapi_res_body().getList().get(0);
                    showContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        });
    }
}
