/*
 * Callback with just two outcomes of showing an ad: success or failure.
 */
package com.belroVio.libs.base.ui.vip.view;

/**
 * 开屏/激励广告展示结果
 */
public interface IAdShowTypeView {
    void showSplashAdSuccess();

    void showSplashAdFail();
}
