/*
 * Exercises the ad gates in AdUtil and CsjAdUtils: the reward-video gate, interstitials and the
 * VIP state. setUp fixes the static Constants for ad ids and open flags. switchRewardVideoOn
 * writes the PublicSp switches and a VersionAdSwitchBean that turns on csj gnjlsp and cp and gdt
 * cp. Static state such as GN_AD_TYPE, BaseActivity.isSplash2 and
 * SplashFunctionActivity.iAdShowTypeView is shared between calls, so tests set it before use.
 * Idling the main looper lets posted results run before the assertions.
 */
package com.belroVio.libs.utils.CsjUtls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.SplashFunctionActivity;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.base.ui.vip.view.IAdShowTypeView;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.gdtUtlis.GdtAdutils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdUtilTest {

    private final List<String> calls = new ArrayList<>();
    private final IAdShowJlspTypeView callback = new IAdShowJlspTypeView() {
        @Override
        public void loadAdFail() {
            calls.add("loadAdFail");
        }

        @Override
        public void showSplashAdFail() {
            calls.add("fail");
        }

        @Override
        public void showSplashAdSuccess() {
            calls.add("success");
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());
        Constants.IS_OPEN_GAME = Constants.IS_OPENAD = "2";
        // Two comma-separated ids, in the same form as the interstitial id lists passed in the
        // last test.
        Constants.CSJ_JLSP_ID = "960770089,960770088";
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Writes the four PublicSp flags and the ad-switch bean parsed from JSON; until this runs,
     * show_Jlsp takes its loadAdFail path at once.
     */
    private void switchRewardVideoOn() {
        PublicSp.setIsOpenAd("2");
        PublicSp.setad_is_open_csj_on("1");
        PublicSp.setad_gn3_on("1");
        PublicSp.setad_cp_on("1");
        VersionAdSwitchBean.saveVersionAdSwitchBean(JSON.parseObject(
                "{\"csj\":{\"gnjlsp\":\"1\",\"cp\":\"1\"},\"gdt\":{\"cp\":\"1\"}}", VersionAdSwitchBean.class));
    }

    @Test
    public void rewardGateCallsBackAsItsCodeSays() {
        // switches off: the feature's own fail path at once
        AdUtil.show_Jlsp(activity, "7", callback);
        assertEquals("[loadAdFail]", calls.toString());

        // CSJ reward video: a loading dialog, then "no ad" through the error callback
        switchRewardVideoOn();
        // GN_AD_TYPE 0 selects the CSJ reward-video path.
        CsjAdUtils.set_GN_AD_TYPE(0);
        calls.clear();
        AdUtil.show_Jlsp(activity, "7", callback);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Idling delivers the no-ad result, which reports loadAdFail and closes the loading
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[loadAdFail]", calls.toString());
        assertFalse(loading.isShowing());

        // splash-ad turn: the function splash is opened with this callback, and the view is
        // marked as done for today, so the next tap is not gated again
        CsjAdUtils.set_GN_AD_TYPE(1);
        calls.clear();
        AdUtil.show_Jlsp(activity, "7", callback);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashFunctionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(callback, SplashFunctionActivity.iAdShowTypeView);
        assertEquals(2, CsjAdUtils.get_GN_AD_TYPE());
        // With the type at 2, the same call reports loadAdFail and starts nothing; feature 7 is
        // marked but 8 is not.
        AdUtil.show_Jlsp(activity, "7", callback);
        assertEquals("[loadAdFail]", calls.toString());
        assertTrue(AdUtil.isViewShowJlsp(7));
        assertFalse(AdUtil.isViewShowJlsp(8));
    }

    @Test
    public void rewardVideoWithNoAdFailsToItsCaller() {
        switchRewardVideoOn();
        // No ad can load, so once the looper idles this caller gets showSplashAdFail.
        CsjAdUtils.showCSJ_Jlsp(activity, new IAdShowTypeView() {
            @Override
            public void showSplashAdSuccess() {
                calls.add("success");
            }

            @Override
            public void showSplashAdFail() {
                calls.add("fail");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[fail]", calls.toString());

        // a closing screen goes on at once, once, with no ad path started
        calls.clear();
        // For a finishing activity, showJLSP calls showAdSuccess exactly once and shows no dialog.
        activity.finish();
        AdUtil.showJLSP(activity, new IAdJlspView() {
            @Override
            public void showAdSuccess() {
                calls.add("success");
            }

            @Override
            public void showAdFail() {
                calls.add("fail");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[success]", calls.toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void vipStateIsTheStoredMemberLevel() {
        assertFalse(AdUtil.getIsvipStart());
        MenberGetInfoBean info = new MenberGetInfoBean();
        // Stores levels 1 to 6 in turn: only 2 to 5 count as VIP, so 1 and 6 give false.
        for (int type = 1; type <= 6; type++) {
            info.setM_type(type);
            PublicSp.setVipDataStart(info);
            assertEquals(type >= 2 && type <= 5, AdUtil.getIsvipStart());
        }
    }

    @Test
    public void interstitialsRunToTheirNoAdPaths() {
        switchRewardVideoOn();
        // Set first so that the interstitial attempt can be seen clearing it.
        BaseActivity.isSplash2 = true;
        CsjAdUtils.showCsjLoadFullScreenVideoAd(activity, "965113789,965113788,965113787");
        GdtAdutils.getUnifiedInterstitialExpressAD(activity, "3185874590867272,3175073550961240");
        shadowOf(Looper.getMainLooper()).idle();
        // an interstitial attempt clears the one-shot house popup after the splash
        assertFalse(BaseActivity.isSplash2);
        assertFalse(AdUtil.isOpenTcAdSuccess);
        assertFalse(AdUtil.isOpenTcAdCsjSuccess);
        assertFalse(AdUtil.isOpenTcAdGdtSuccess);
        assertNull(ShadowDialog.getLatestDialog());
        // Both no-ad paths leave every success flag false, show no dialog and start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
