package com.belroVio.libs.base.ui.popup;

/**
 * 服务协议弹窗的回调
 */
public interface IProtocolPopupView {
    /**
     * 同意协议后继续启动
     */
    void runApp();

    /**
     * 打开协议网页
     */
    void showWeb(int type, String url, String title);
}
