/*
 * Drives five member and payment presenters against the StandInServer. A single Page object
 * implements all four view interfaces, and each callback appends one entry to calls. next() blocks
 * until exactly one more entry exists and returns it, so requests must be issued one at a time, in
 * the order their results are read. setUp starts the server for every test and tearDown stops it.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.PayVipAgreementBean;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;
import com.belroVio.libs.net.MyAdUtils.view.MemberPayVipView;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementBreakView;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementView;
import com.belroVio.libs.net.RxApp;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemberPresentersTest {

    private final List<Object> calls = new ArrayList<>();

    /** One object for all four member views, as the VIP pages are. */
    private class Page implements MemberGetInfoView, MemberPayVipView, PayVipAgreementView, PayVipAgreementBreakView {
        public void showMenberGetInfo(MenberGetInfoBean bean) { calls.add(bean); }
        public void getMemberGetInfoFailure() { calls.add("infoFailure"); }
        public void showMemberPayVip(VipPayOrder order) { calls.add(order); }
        public void getMemberPayVipFailure() { calls.add("payFailure"); }
        public void getPayVipAgreementViewSuccess(PayVipAgreementBean bean) { calls.add(bean); }
        public void getShowMemberPayVipFailure() { calls.add("agreementFailure"); }
        public void getPayVipAgreementBreakSuccess(String messageInfo) { calls.add(messageInfo); }
        public void getPayVipAgreementBreakFailure() { calls.add("breakFailure"); }
    }

    private final Page page = new Page();

    @Before
    public void setUp() {
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * The target size is fixed before waiting: with 2 entries, n is 3, the wait needs a size of
     * exactly 3, and calls.get(2) is returned. A second pending request could push the size past
     * n, so the wait would never succeed.
     */
    private Object next() {
        final int n = calls.size() + 1;
        Await.until(() -> calls.size() == n);
        return calls.get(n - 1);
    }

    @Test
    public void memberInfoIsStoredAndNeverVip() {
        new MemberGetInfoPresenter(page).getMemberGetInfo("865000000012345", "com.eldabex.app", "com.eldabex.app");
        // The response has m_type 1 with four peizhi entries, and the same level is stored in
        // PublicSp.
        MenberGetInfoBean info = (MenberGetInfoBean) next();
        assertEquals(1, info.getM_type());
        assertEquals(4, info.getPeizhi().size());
        assertEquals(1, PublicSp.getVipDataStart().getM_type());

        // a caller that is no MemberGetInfoView (the splash screen) only gets the stored state
        new MemberGetInfoPresenter(new Object()).getMemberGetInfo("", "p", "p");
        new MemberGetInfoPresenter(page).getMemberGetInfo("", "p", "p");
        assertEquals("infoFailure", next());
    }

    @Test
    public void ordersAndAgreementsButNoCancelWithoutAgreement() {
        // Order type "2" yields pay info with total_amount=12, and type "5" through the agreement
        // presenter yields 1.99.
        new MemberPayVipPresenter(page).getMemberPayVip("dev1", "2", "com.eldabex.app", "com.eldabex.app");
        assertTrue(((VipPayOrder) next()).getPay_info().contains("total_amount=12"));

        new MemberPayVipAgreementPresenter(page).getPayVipAgreement1("dev1", "5", "com.eldabex.app", "com.eldabex.app");
        assertTrue(((VipPayOrder) next()).getPay_info().contains("total_amount=1.99"));

        new PayVipAgreementPresenter(page).getPayVipAgreement("dev1", "4", "com.eldabex.app", "com.eldabex.app");
        assertTrue(((PayVipAgreementBean) next()).getPay_info().startsWith("https://openapi.alipay.com/gateway.do?"));

        // Breaking type "4" without an existing agreement reaches the failure callback.
        new PayVipAgreementBreakPresenter(page).getpayVipAgreementBreak("dev1", "4", "com.eldabex.app", "com.eldabex.app");
        assertEquals("breakFailure", next());

        // Type "9" gets no order and reaches getMemberPayVipFailure.
        new MemberPayVipPresenter(page).getMemberPayVip("dev1", "9", "com.eldabex.app", "com.eldabex.app");
        assertEquals("payFailure", next());

        // With the server down, the agreement request fails and getShowMemberPayVipFailure fires.
        StandInServer.down();
        new PayVipAgreementPresenter(page).getPayVipAgreement("dev1", "4", "com.eldabex.app", "com.eldabex.app");
        assertEquals("agreementFailure", next());
    }
}
