/*
 * Full-screen popup for an AdRandomInfoBean. It loads the bean's image URL into im_ad with
 * ImageManager, opens the ad through OnClickAdViewUtils.btnAd when the image is tapped, and simply
 * closes when the dismiss button is tapped.
 */
package com.belroVio.libs.net.MyAdUtils.UI;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.utils.OnClickAdViewUtils;
import com.belroVio.libs.utils.images.ImageManager;
import com.lib.cooby.R;

/**
 * 自家插屏广告弹窗: 显示广告图片, 点击图片按广告链接跳转, 关闭按钮关闭
 */
public class PopupShowAd extends PopupWindow {

    public PopupShowAd(final Activity activity, final AdRandomInfoBean bean) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_show_ad_popup, null);
        ImageView imAd = (ImageView) view.findViewById(R.id.im_ad);
        new ImageManager(activity).loadUrlImage(bean.getImg_url(), imAd);
        imAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the click is handled. The ad is opened only if the
                // activity is not finishing, since starting UI from a finishing activity can fail.
                dismiss();
                if (!activity.isFinishing()) {
                    OnClickAdViewUtils.btnAd(activity, bean);
                }
            }
        });
        view.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus a background drawable lets the back key close the popup; because it fills
        // the screen, it covers the whole window while shown.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.dialogAnim);
    }
}
