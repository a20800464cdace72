/*
 * A single callback telling the holder to remove its ad views once the feed ad is closed.
 */
package com.belroVio.libs.utils.CsjUtls.iViews;

/**
 * 广点通信息流广告关闭(移除)时回调
 */
public interface IGdtDrawView {
    void removeAllViews();
}
