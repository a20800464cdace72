/*
 * Runs three ad presenters against the StandInServer and checks which view callback each one
 * reaches. The inner View implements both view interfaces and appends every callback to calls, so
 * each wait is for the list to reach the next size. The test starts the server itself, and
 * tearDown stops it. setFailPath makes one request path fail for the requests that follow.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import static org.junit.Assert.assertEquals;

import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.ContactBean;
import com.belroVio.libs.net.MyAdUtils.view.IAdInfoView;
import com.belroVio.libs.net.MyAdUtils.view.IContactView;
import com.belroVio.libs.net.RxApp;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdPresentersTest {

    private final List<Object> calls = new ArrayList<>();

    /**
     * A house ad is logged as "my:" plus its id, the SDK fallback as "sdk:" plus its position, and
     * a contact result as the bean itself.
     */
    private class View implements IAdInfoView, IContactView {
        public void showMyAd(AdRandomInfoBean bean) { calls.add("my:" + bean.getAd_id()); }
        public void showGdtAd(AdRandomInfoBean bean) { calls.add("sdk:" + bean.getPosition()); }
        public void getRandomInfoFailure() { calls.add("failure"); }
        public void getContactSuccess(ContactBean bean) { calls.add(bean); }
        public void getContactFailure() { calls.add("contactFailure"); }
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void houseAdFallsBackToSdkAndClicksAreCounted() {
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());
        StandInServer server = StandInServer.start();
        View view = new View();

        new AdInfoKpPresenter(view).getAdRandomInfo("");
        Await.until(() -> calls.size() == 1);
        // For this response the presenter chose showGdtAd, and the bean carries position 6.
        assertEquals("sdk:6", calls.get(0));

        new AddIncclickNumPresenter(view).incClickNum("42");
        // The click count produces no view callback, so the server's counter for "click:42" is
        // awaited instead.
        Await.until(() -> server.getCount("click:42") == 1);

        new ContactPresenter(view).getContact("com.eldabex.app");
        Await.until(() -> calls.size() == 2);
        assertEquals("com.eldabex.app", ((ContactBean) calls.get(1)).getApp_application_id());

        // Once this path fails, the same request reaches getRandomInfoFailure as the third entry.
        server.setFailPath("Ad/getRandomInfo");
        new AdInfoKpPresenter(view).getAdRandomInfo("");
        Await.until(() -> calls.size() == 3);
        assertEquals("failure", calls.get(2));
    }
}
