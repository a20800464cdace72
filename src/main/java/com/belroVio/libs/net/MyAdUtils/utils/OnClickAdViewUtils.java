/*
 * Handles a tap on one of the app's own ads. It opens the advertised app when that package can be
 * launched; otherwise it routes the link by link_type to the system, to a download-image screen or
 * to an in-app web page. Null arguments or an empty link do nothing, and any exception while
 * starting an activity is only printed.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.utils.gdtUtlis.SownLoadApkImageActivity;

/**
 * 自家广告点击: 已安装广告的应用时直接打开它; 否则按 link_type
 * ("2" 下载链接交给系统, "3" 显示下载图片, 其它用网页打开)
 */
public class OnClickAdViewUtils {

    public static void btnAd(Activity activity, AdRandomInfoBean bean) {
        if (activity == null || bean == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(bean.getPackage_name())) {
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(bean.getPackage_name());
                // A null launch intent means the package is not installed or has no launcher
                // entry, so the link is used instead.
                if (launch != null) {
                    activity.startActivity(launch);
                    return;
                }
            }
            String url = bean.getLink_url();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if ("2".equals(bean.getLink_type())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Checked before startActivity so that a link no installed app can open falls back
                // to the web page instead of throwing.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                    return;
                }
                WebActivity.newIntent(bean.getAd_name(), url, activity);
            } else if ("3".equals(bean.getLink_type())) {
                SownLoadApkImageActivity.newIntent(activity, url);
            } else {
                WebActivity.newIntent(bean.getAd_name(), url, activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
