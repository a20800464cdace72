/*
 * Exercises the VIP purchase pages and the VIP popup against the StandInServer, which setUp starts
 * and tearDown stops around each test. setUp also fills the static Constants the pages read,
 * before any Activity is built. The first test walks AliPayVipDetailActivity2 through plan
 * loading, plan selection, the seven-day checkbox, the agreement dialog, a failed payment and the
 * auto-renew cancel. The second follows PopupVip from a switched-off entry to opening
 * MyVipDetailActivity and to its close callback. On-screen values come from server responses, so
 * Await.until polls for them.
 */
package com.belroVio.libs.base.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity2;
import com.belroVio.libs.base.ui.vip.activity.MyVipDetailActivity;
import com.belroVio.libs.base.ui.vip.popup.PopupVip;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipPagesTest {

    @Before
    public void setUp() {
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());
        Constants.MAIN_PATH = "com.eldabex.app.ui.MainActivity";
        Constants.IS_OPEN_GAME = Constants.IS_OPENAD = "2";
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Reads a TextView's current text on every call, so each poll inside Await.until sees the
     * latest value.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void vipPageShowsThePlansAndAPaymentGrantsNothing() throws Exception {
        // an Alipay app is installed
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);

        AliPayVipDetailActivity2 page = Robolectric.buildActivity(AliPayVipDetailActivity2.class).setup().get();
        // The plan assertions below run only after this price has arrived from the server.
        Await.until(() -> "1.99".equals(text(page, R.id.tv_now_price)));
        assertEquals("普通会员", text(page, R.id.tv_vip_type));
        assertEquals("30天畅享", text(page, R.id.tv_ykhy));
        assertEquals("68", text(page, R.id.tv_nkhy_now_price));

        // the year card tile orders the plan its price comes from (type 3)
        page.findViewById(R.id.ll_nkhy_bg).performClick();
        // priceType is private and is read by reflection; after the year tile is tapped it holds
        // the string "3".
        Field priceType = AliPayVipDetailActivity2.class.getDeclaredField("priceType");
        priceType.setAccessible(true);
        assertEquals("3", priceType.get(page));
        // Tapping the month tile moves the selection back before the checkbox and payment steps.
        page.findViewById(R.id.ll_ykhy_bg).performClick();

        // "don't show for 7 days" stores today
        page.findViewById(R.id.cb_vip_7).performClick();
        // The checkbox stores the same value that PublicSp reports as today.
        assertEquals(PublicSp.getTodayTimeLogn(), PublicSp.getVip_7_no_show());

        // opening asks for the agreement first, then pays through Alipay, which answers unpaid
        page.findViewById(R.id.btn_open_vip).performClick();
        // The open button shows the agreement dialog first; its btn_text button is what moves on
        // to payment.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        agreement.findViewById(R.id.btn_text).performClick();
        // The payment answer arrives asynchronously, so the failure toast is awaited. After it,
        // the member is still not VIP and the label is unchanged.
        Await.until(() -> "支付宝支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AdUtil.getIsvipStart());
        assertEquals("普通会员", text(page, R.id.tv_vip_type));

        // cancelling auto-renew asks the server, then reloads the member info
        ((TextView) page.findViewById(R.id.tv_vip_type)).setText("");
        ((ViewGroup) page.findViewById(R.id.ll_alipay_type)).getChildAt(1).performClick();
        Await.until(() -> "普通会员".equals(text(page, R.id.tv_vip_type)));
    }

    @Test
    public void vipPopupOpensTheChosenPageOrReportsTheClose() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        IAdShowJlspTypeView callback = new IAdShowJlspTypeView() {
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
        // the VIP entry is switched off: nothing shows
        assertTrue(PopupVip.showFunPopupVip(host, host.getWindow().getDecorView(), false, "3", callback));

        // With open_vip at "1", the same call shows the popup and returns false.
        PublicSp.setOpen_vip("1");
        assertFalse(PopupVip.showFunPopupVip(host, host.getWindow().getDecorView(), false, "3", callback));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_open_vip).performClick();
        // The open button starts MyVipDetailActivity from the host and dismisses the popup.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MyVipDetailActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(popup.isShowing());

        // the third VIP page shows the member info the server sends
        MyVipDetailActivity page = Robolectric.buildActivity(MyVipDetailActivity.class, next).setup().get();
        Await.until(() -> "普通会员".equals(text(page, R.id.tv_vip_type)));

        // Only the close icon is tapped here, and it reports showSplashAdFail alone, recorded as
        // "fail"; loadAdFail and success never fire.
        PopupVip.showFunPopupVip(host, host.getWindow().getDecorView(), false, "3", callback);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.iv_dims).performClick();
        assertEquals("[fail]", calls.toString());
    }
}
