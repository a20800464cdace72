/*
 * A single callback telling the holder to remove its ad views once the feed ad is closed.
 */
package com.belroVio.libs.utils.CsjUtls.iViews;

/**
 * 穿山甲信息流广告关闭(移除)时回调
 */
public interface ICsjDrawView {
    void removeAllViews();
}
