/*
 * Full-screen popup that hosts a template ad. The constructor inflates the layout and sets the
 * size, a dimmed background and dismissal on outside touch; the caller adds the rendered ad view
 * to getNativeExpressAd1 before showing the popup.
 */
package com.belroVio.libs.utils.CsjUtls.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lib.cooby.R;

/**
 * 穿山甲模板广告弹窗：广告渲染后由调用方放进 getNativeExpressAd1()，点弹窗外关闭
 */
public class PopupAdCsjDraw extends PopupWindow {

    private final FrameLayout nativeExpressAd1;

    public PopupAdCsjDraw(Activity context, TTNativeExpressAd ttNativeExpressAd) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_ad_csj_draw, null);
        nativeExpressAd1 = (FrameLayout) view.findViewById(R.id.nativeExpressAd1);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background is what lets outside touches dismiss a PopupWindow on older
        // Android versions; the 0x99 alpha dims the screen behind it.
        setBackgroundDrawable(new ColorDrawable(0x99000000));
        setOutsideTouchable(true);
    }

    public FrameLayout getNativeExpressAd1() {
        return nativeExpressAd1;
    }
}
