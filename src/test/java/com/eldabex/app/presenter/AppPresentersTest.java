/*
 * Exercises the app's presenters against StandInServer through one Screen object that implements
 * every callback interface and records each callback in calls, either as the result object or as a
 * marker string. setUp initialises RxApp with the application before starting the server for each
 * test. next() waits until exactly one more entry has arrived and returns it, so each request
 * followed by next() reads the answer to that request. Within a test the server is reconfigured
 * between requests (a switch value, an ad id, a failing path, or taken down), so the order of
 * steps decides which outcome each assertion sees.
 */
package com.eldabex.app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.AdRandomInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.eldabex.app.callback.AdRandomInfoCallback;
import com.eldabex.app.callback.CityCallback;
import com.eldabex.app.callback.DayConstellationCallback;
import com.eldabex.app.callback.ResultCallback;
import com.eldabex.app.callback.TeasersCallback;
import com.eldabex.app.callback.VersionCallback;
import com.eldabex.app.entities.City;
import com.eldabex.app.entities.constellation.DayConstellation;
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
public class AppPresentersTest {

    private final List<Object> calls = new ArrayList<>();
    private StandInServer server;

    /**
     * Null results from the teaser and city callbacks are recorded as "noTeasers" and "noCity", so
     * a failed load can be told apart from a loaded bean. The three ad callbacks record only which
     * event happened, not the bean.
     */
    private class Screen implements VersionCallback, TeasersCallback, DayConstellationCallback, CityCallback,
            ResultCallback, AdRandomInfoCallback {
        public void onVersionLoaded(VersionDataBean data) { calls.add(data); }
        public void onVersionCheckFailed() { calls.add("versionFailed"); }
        public void onTeasersLoaded(BeainTeasersBean bean) { calls.add(bean == null ? "noTeasers" : bean); }
        public void onDayConstellationLoaded(DayConstellation dayConstellation) { calls.add(dayConstellation); }
        public void onCityLoaded(City city) { calls.add(city == null ? "noCity" : city); }
        public void onSuccess() { calls.add("sent"); }
        public void onFailure() { calls.add("notSent"); }
        public void onRandomInfoAdded(AdRandomInfoBean bean) { calls.add("added"); }
        public void onRandomInfoRemoved(AdRandomInfoBean bean) { calls.add("removed"); }
        public void onRandomInfoChanged(AdRandomInfoBean bean) { calls.add("changed"); }
    }

    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * n is fixed before waiting. For example, with 2 entries already recorded, n is 3: the wait
     * ends when the third entry arrives, and calls.get(2) is returned. A callback that added two
     * entries would put every later next() call one step behind.
     */
    private Object next() {
        final int n = calls.size() + 1;
        Await.until(() -> calls.size() == n);
        return calls.get(n - 1);
    }

    @Test
    public void versionCheckStoresSwitches() {
        // The switch set on the server is checked twice: in the returned VersionDataBean and in
        // PublicSp. The second check shows that requestVersion also stores the value locally.
        server.setVersionSwitch("ad_cp_on", "1");
        new VersionUpdatePresenter2(screen).requestVersion();
        assertEquals("1", ((VersionDataBean) next()).getAd_cp_on());
        assertEquals("1", PublicSp.getad_cp_on());

        StandInServer.down();
        new VersionUpdatePresenter2(screen).requestVersion();
        assertEquals("versionFailed", next());
    }

    @Test
    public void juheAndShowapiData() {
        new CityPresenter(screen).requestCity();
        City city = (City) next();
        assertEquals("北京", city.getResult().get(0).getDistrict());

        new DayConstellationPresenter(screen).requestConstellation("month", "白羊座");
        DayConstellation month = (DayConstellation) next();
        assertEquals(0, month.getError_code());
        assertEquals("白羊座", month.getName());
        assertTrue(month.getDate().endsWith("月"));

        new JokPresenter(screen).requestJok("1");
        assertEquals("什么东西越洗越脏？", ((BeainTeasersBean) next()).getShowapi_res_body().getContentlist().get(0).getQuestion());

        // With only this path failing, the week request still arrives through
        // onDayConstellationLoaded, this time carrying error_code -1.
        server.setFailPath("constellation/getAll");
        new DayConstellationPresenter(screen).requestConstellation("week", "白羊座");
        assertEquals(-1, ((DayConstellation) next()).getError_code());

        // Once the server is down, the city and teaser presenters hand null to their callbacks,
        // and Screen records this as the two marker strings.
        StandInServer.down();
        new CityPresenter(screen).requestCity();
        assertEquals("noCity", next());
        new JokPresenter(screen).requestJok("1");
        assertEquals("noTeasers", next());
    }

    @Test
    public void feedbackIsStoredAndEmptyContentRefused() {
        // The server keeps every feedback it receives. The first entry holds the submitted content
        // and the application's package name under app_application_id.
        new FeedbackPresenter(screen).submitFeedback(RuntimeEnvironment.getApplication(), "闹钟不响", "qq 123");
        assertEquals("sent", next());
        assertEquals("闹钟不响", server.getFeedbacks().get(0).get("content"));
        assertEquals("com.eldabex.app", server.getFeedbacks().get(0).get("app_application_id"));

        // Empty content ends in onFailure, recorded as "notSent".
        new FeedbackPresenter(screen).submitFeedback(RuntimeEnvironment.getApplication(), "", "qq 123");
        assertEquals("notSent", next());
    }

    @Test
    public void houseAdAddedChangedRemoved() {
        // All three requests use the same presenter. For ad id "7", the answer "a1" gives added,
        // the later answer "a2" gives changed, and a failing request gives removed. Because each
        // outcome depends on the previous answer, the requests must share one instance.
        AdRandomInfoPresenter presenter = new AdRandomInfoPresenter(screen);
        server.setAd("7", "a1");
        presenter.requestRandomInfo("com.eldabex.app", "7");
        assertEquals("added", next());
        server.setAd("7", "a2");
        presenter.requestRandomInfo("com.eldabex.app", "7");
        assertEquals("changed", next());
        server.setFailPath("Ad/getRandomInfo");
        presenter.requestRandomInfo("com.eldabex.app", "7");
        assertEquals("removed", next());
    }
}
