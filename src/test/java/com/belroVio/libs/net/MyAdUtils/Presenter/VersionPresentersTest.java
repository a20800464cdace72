/*
 * Checks that the version and ad-switch responses are stored in PublicSp and in
 * VersionAdSwitchBean. setUp initialises RxApp, each test starts the server itself, and tearDown
 * stops it. The versions list records each answer in order, with null standing for the failure
 * callback.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.MyAdUtils.view.IGetVersionView;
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
public class VersionPresentersTest {

    private final List<VersionDataBean> versions = new ArrayList<>();
    private final IGetVersionView view = new IGetVersionView() {
        @Override
        public void getVersionSuccess(VersionDataBean bean) {
            versions.add(bean);
        }

        // A failure is recorded as null, so that index 1 can be asserted null after the failing
        // request.
        @Override
        public void getVersionFailure() {
            versions.add(null);
        }
    };

    @Before
    public void setUp() {
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void versionSwitchesAreStored() {
        StandInServer server = StandInServer.start();
        // The server is told to send open_vip as "1", and the presenter writes it to PublicSp
        // together with the other switches asserted below.
        server.setVersionSwitch("open_vip", "1");
        new VersionUpdatePresenter(view).getVersion();
        Await.until(() -> versions.size() == 1);
        assertEquals("com.eldabex.app", versions.get(0).getApp_application_id());
        assertEquals("2", PublicSp.getIsOpenAd());
        assertEquals("1", PublicSp.getOpen_vip());
        assertEquals("1", PublicSp.getad_is_open_csj_on());

        // Making Version/getCurrent fail sends the next request to getVersionFailure.
        server.setFailPath("Version/getCurrent");
        new VersionUpdatePresenter(view).getVersion();
        Await.until(() -> versions.size() == 2);
        assertNull(versions.get(1));
    }

    @Test
    public void adSwitchIsStoredAndNeverNull() {
        // Before any fetch, the getter returns an object with a csj part whose kp is null, rather
        // than a null bean.
        assertNull(VersionAdSwitchBean.getVersionAdSwitchBean().getCsj().getKp());
        StandInServer.start();
        // A caller that is no view still gets the response stored, so the wait reads it back
        // through the three-argument getter.
        new VersionAdSwitchPresenter(new Object()).getVersionAdSwitch("com.eldabex.app", 1);
        Await.until(() -> "1".equals(VersionAdSwitchBean.getVersionAdSwitchBean(RxApp.application, "", 1).getCsj().getKp()));
        // The no-argument getter then returns the stored response, where qs hp is "0".
        assertEquals("0", VersionAdSwitchBean.getVersionAdSwitchBean().getQs().getHp());
    }
}
