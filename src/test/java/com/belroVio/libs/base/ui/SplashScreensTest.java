/*
 * Robolectric tests of the splash screens and the logout screen against StandInServer. setUp
 * points Constants at this test's MainStub, sets ad slot ids and switches, clears any earlier
 * consent popup and starts the server, so each splash can run until it finishes and opens the main
 * screen. The first test covers the consent popup on first launch. The others store IS_FIRST_OPEN
 * and check the no-ad paths, the function splash's callbacks and timeout, and the deletion of
 * stored data on logout.
 */
package com.belroVio.libs.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.webkit.WebView;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.base.ui.logout.LogoutActivity;
import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.lib.cooby.R;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {

    /** the host app's main screen */
    public static class MainStub extends Activity {
    }

    @Before
    public void setUp() {
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());
        // Splashes open the screen named here, so MainStub's class name lets assertOpensMain
        // recognise it.
        Constants.MAIN_PATH = MainStub.class.getName();
        Constants.isFirst = false;
        Constants.APPID = Constants.GDT_APP_ID = "YOUR_GDT_APP_ID";
        Constants.IS_FIRST_OPEN = "IS_FIRST_OPEN";
        Constants.APP_PACKAGE_NAME = "com.eldabex.app";
        Constants.IS_OPEN_GAME = Constants.IS_OPENAD = "2";
        Constants.CSJ_SPLASH_POS_ID = "891146943,891146942";
        Constants.SplashPosID = "5145472520162137,3195373560060105";
        // Cleared so the first test reads the popup created by its own splash, not one left from
        // an earlier test.
        PopupProtocol.popupShowAd = null;
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static void assertOpensMain(Activity splash) {
        // Ad and network callbacks arrive later, so this polls until the splash finishes before
        // reading the started intent.
        Await.until(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainStub.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstLaunchAsksConsentThenTriesAdsAndOpensMain() {
        ActivityController<SplashAdActivity> controller = Robolectric.buildActivity(SplashAdActivity.class).setup();
        SplashAdActivity splash = controller.get();
        // Window focus is given before the popup is checked.
        controller.windowFocusChanged(true);
        // nothing is requested before consent
        assertFalse(splash.isFinishing());
        PopupProtocol popup = PopupProtocol.popupShowAd;
        assertTrue(popup.isShowing());

        TextView text = (TextView) popup.getContentView().findViewById(R.id.tv_protocol_name);
        Spanned spanned = (Spanned) text.getText();
        // Finds the privacy title in the consent text and takes the clickable span over its first
        // character.
        int at = spanned.toString().indexOf("《隐私政策》");
        ClickableSpan privacy = spanned.getSpans(at, at + 1, ClickableSpan.class)[0];
        // The click is retried until a started activity is recorded.
        Await.until(() -> {
            privacy.onClick(text);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.eldabex.com/agreement/privacy.html", web.getStringExtra("url"));
        // Opening WebActivity with the same intent checks that its web view loads the url taken
        // from the extra.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("http://app.eldabex.com/agreement/privacy.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        // version, ad switches and member info are fetched; every ad answers "no ad"
        assertOpensMain(splash);
        // the version and member answers may come after the ad path has opened main
        Await.until(() -> "2".equals(PublicSp.getIsOpenAd())
                && PublicSp.getVipDataStart() != null && PublicSp.getVipDataStart().getM_type() == 1);
        // After the member data is stored, AdUtil must report false for getIsvipStart.
        assertFalse(AdUtil.getIsvipStart());
    }

    @Test
    public void csjAndCsjGdtSplashesOpenMainWhenNoAdComes() {
        // Stores "1" under IS_FIRST_OPEN, the key the first-launch test leaves unset, so these
        // splashes go straight to their ad paths.
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        // Each splash is built in turn and must open main by itself once its ad attempt ends.
        assertOpensMain(Robolectric.buildActivity(SplashCsjActivity.class).setup().get());
        assertOpensMain(Robolectric.buildActivity(SplashCsjGdtActivity.class).setup().get());
    }

    @Test
    public void functionSplashReportsBackToItsCaller() {
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        List<String> calls = new ArrayList<>();
        // Static callback the function splash reports to; its calls are recorded in order.
        SplashFunctionActivity.iAdShowTypeView = new IAdShowJlspTypeView() {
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
        // no network switched on: both attempts end at once and the caller goes on
        SplashFunctionActivity splash = Robolectric.buildActivity(SplashFunctionActivity.class).setup().get();
        Await.until(splash::isFinishing);
        // Exactly one callback is expected, success, and neither failure callback.
        assertEquals("[success]", calls.toString());
    }

    @Test
    public void functionSplashTimesOutAfterAnEarlierAdWasShown() {
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        SplashFunctionActivity.iAdShowTypeView = null;
        // Static flags are set before the activity is built, so the splash is created with them in
        // place.
        SplashFunctionActivity.isSuccessShowSplashFunction = true;
        // CSJ is switched on but has no slot id, so no ad callback ever comes
        PublicSp.setIsOpenAd("2");
        PublicSp.setad_is_open_csj_on("1");
        // Saved switches turn the csj kp entry on and the gdt one off, so only the csj path is
        // tried.
        VersionAdSwitchBean.saveVersionAdSwitchBean(JSON.parseObject(
                "{\"csj\":{\"kp\":\"1\"},\"gdt\":{\"kp\":\"0\"}}", VersionAdSwitchBean.class));
        Constants.CSJ_SPLASH_POS_ID = ",";
        SplashFunctionActivity splash = Robolectric.buildActivity(SplashFunctionActivity.class).setup().get();
        assertFalse(splash.isFinishing());
        // Advances the main looper's clock by five seconds, running the delayed tasks due in that
        // time; only after that has the splash finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        // Reset so later tests start with the static flag false.
        SplashFunctionActivity.isSuccessShowSplashFunction = false;
    }

    @Test
    public void logoutScreenDeletesTheStoredPersonalData() {
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        PublicSp.setOpen_vip("1");
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        // The screen shows an id line before logout.
        assertTrue(((TextView) logout.findViewById(R.id.tv_id)).getText().toString().startsWith("id:"));
        logout.findViewById(R.id.btn_logout).performClick();
        assertTrue(logout.isFinishing());
        // After logout, both stored values read back as the given empty default.
        assertEquals("", SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""));
        assertEquals("", PublicSp.getOpen_vip());
    }
}
