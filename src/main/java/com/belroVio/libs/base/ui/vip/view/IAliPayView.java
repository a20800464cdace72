/*
 * Single callback that runs the caller's feature once the flow allows it.
 */
package com.belroVio.libs.base.ui.vip.view;

/**
 * 会员/广告流程走完后执行调用方的功能
 */
public interface IAliPayView {
    void showFun();
}
