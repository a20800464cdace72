/*
 * Shows a web page in a WebView under a title bar with a back button. Callers start it through
 * newIntent, which puts the url and an optional title into the intent extras. afterCreate reads
 * those extras to set the title and load the page. Back presses walk the page history before
 * closing the screen, and the WebView's own page title is used only when no title extra was given.
 */
package com.belroVio.libs.net.MyAdUtils.UI;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.lib.cooby.R;

/**
 * 网页 (协议、隐私政策、自家广告链接)
 */
public class WebActivity extends BaseActivity {

    private WebView webView;
    private TextView tv_title;

    public static void newIntent(Activity activity, String url) {
        newIntent(null, url, activity);
    }

    /**
     * Returns without starting anything when the activity is null or the url is empty, so callers
     * need no checks of their own; a null title is stored and later treated as absent.
     */
    public static void newIntent(String title, String url, Activity activity) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lib_web;
    }

    @Override
    protected void afterCreate() {
        // The layout from getLayoutId must hold tv_title, web_view and iv_back, because all three
        // are looked up here and used without null checks.
        tv_title = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.web_view);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing the url to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // 没有传标题时用网页标题
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    tv_title.setText(pageTitle);
                }
            }
        });
        // When started through newIntent this url is never empty, because newIntent refuses empty
        // urls.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history, and the activity closes only when there
        // is no earlier page; the null check covers a back press before afterCreate has assigned
        // the view.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy so it is released together with the
            // activity.
            webView.destroy();
        }
        super.onDestroy();
    }
}
