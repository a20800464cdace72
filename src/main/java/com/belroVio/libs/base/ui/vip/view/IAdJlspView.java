/*
 * Callback for the result of a video ad, with one method for success and one for failure.
 */
package com.belroVio.libs.base.ui.vip.view;

/**
 * 激励视频结果
 */
public interface IAdJlspView {
    void showAdSuccess();

    void showAdFail();
}
