/*
 * Keeps four process-wide switches for the splash and interstitial slots of two ad platforms.
 * initFlyVersionAd requests the switch settings and, on success, maps each platform's kp and cp
 * values onto these booleans. The static getters then serve those booleans to the rest of the app.
 * Every path through initFlyVersionAd calls the callback once, and true means the values were not
 * refreshed.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.net.MyAdUtils.Presenter.VersionAdSwitchPresenter;
import com.belroVio.libs.net.RxApp;

/**
 * 各平台开屏/插屏广告位是否投放, 由广告位开关 (Version/getAdSwitch) 得出; 请求前全部为开
 */
public class FlyVersionAdBean {

    /**
     * All four start true and stay true until a successful response; after a failure they keep
     * whatever values they last had.
     */
    private static boolean CSJ_IS_OPEN_SPLASH_POS_ID = true;
    private static boolean GDT_IS_OPEN_SPLASH_POS_ID = true;
    private static boolean CSJ_IS_OPEN_INTERSTITIAL_ID = true;
    private static boolean GDT_IS_OPEN_INTERSTITIAL_ID = true;

    public interface RequestFlyVersionAdBeanBack {
        void OnRequestFlyVersionAdBeanBack(boolean initAdBackHaveError);
    }

    /**
     * 请求广告位开关, 成功时更新四个开关; 成功或失败都回调一次
     */
    public static void initFlyVersionAd(final RequestFlyVersionAdBeanBack back) {
        // Without an application there is no package name to send, so the callback reports an
        // error at once and no request is made.
        if (RxApp.application == null) {
            back.OnRequestFlyVersionAdBeanBack(true);
            return;
        }
        // back is passed as the presenter's context, which BasePresenter also casts to its view
        // type.
        new VersionAdSwitchPresenter(back) {
            @Override
            public void onSuccess(VersionAdSwitchBean versionAdSwitchBean) {
                super.onSuccess(versionAdSwitchBean);
                if (versionAdSwitchBean == null) {
                    back.OnRequestFlyVersionAdBeanBack(true);
                    return;
                }
                // The switches are read from the stored copy rather than from the argument, after
                // super.onSuccess has run; that getter never returns null and fills missing
                // platforms with empty switches, so getCsj and getGdt are never null here.
                VersionAdSwitchBean bean = VersionAdSwitchBean.getVersionAdSwitchBean();
                // Only the exact string "1" opens a slot: "1" gives true, while "0", any other
                // value or a missing field gives false.
                CSJ_IS_OPEN_SPLASH_POS_ID = "1".equals(bean.getCsj().getKp());
                GDT_IS_OPEN_SPLASH_POS_ID = "1".equals(bean.getGdt().getKp());
                CSJ_IS_OPEN_INTERSTITIAL_ID = "1".equals(bean.getCsj().getCp());
                GDT_IS_OPEN_INTERSTITIAL_ID = "1".equals(bean.getGdt().getCp());
                back.OnRequestFlyVersionAdBeanBack(false);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                back.OnRequestFlyVersionAdBeanBack(true);
            }
        }.getVersionAdSwitch(RxApp.application.getPackageName(), BaseActivity.getVersionCode(RxApp.application));
    }

    public static boolean get_CSJ_IS_OPEN_SPLASH_POS_ID() {
        return CSJ_IS_OPEN_SPLASH_POS_ID;
    }

    public static boolean get_GDT_IS_OPEN_SPLASH_POS_ID() {
        return GDT_IS_OPEN_SPLASH_POS_ID;
    }

    public static boolean get_CSJ_IS_OPEN_INTERSTITIAL_ID() {
        return CSJ_IS_OPEN_INTERSTITIAL_ID;
    }

    public static boolean get_GDT_IS_OPEN_INTERSTITIAL_ID() {
        return GDT_IS_OPEN_INTERSTITIAL_ID;
    }
}
