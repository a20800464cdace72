/*
 * Records the current time in lastStartTime each time start is called. It does so only when the
 * ad_table_on switch saved in PublicSp equals Constants.IS_OPEN_AD_TABLE_ON and the user is not a
 * VIP.
 */
package com.belroVio.libs.base.ui.dialog.desktopdialog;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.utils.CsjUtls.AdUtil;

/**
 * 桌面弹窗广告: 主页面每次回到前台时调用 start(); 桌面广告开关 (ad_table_on) 打开且不是会员时记下这次的时间
 */
public class DialogAdUtils {

    private static long lastStartTime;

    public static void start() {
        if (Constants.IS_OPEN_AD_TABLE_ON != null && Constants.IS_OPEN_AD_TABLE_ON.equals(PublicSp.getad_table_on())
                && !AdUtil.getIsvipStart()) {
            lastStartTime = System.currentTimeMillis();
        }
    }
}
