/*
 * Callback for a video ad that keeps a load failure apart from a show failure or success.
 */
package com.belroVio.libs.base.ui.vip.view;

/**
 * 激励广告展示结果, 另有加载失败
 */
public interface IAdShowJlspTypeView {
    void loadAdFail();

    void showSplashAdFail();

    void showSplashAdSuccess();
}
