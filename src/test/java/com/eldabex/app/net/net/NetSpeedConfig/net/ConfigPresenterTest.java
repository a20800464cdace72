/*
 * Checks that ConfigPresenter.getConfig reports to its IConfig view either the speed-test URL
 * carried in ConfigBean or a failure. The view records each callback in calls, and the test waits
 * for one new entry per request: first with the server answering every path, then with the server
 * down.
 */
package com.eldabex.app.net.net.NetSpeedConfig.net;

import static org.junit.Assert.assertEquals;

import com.eldabex.app.net.net.NetSpeedConfig.iView.IConfig;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private final IConfig view = new IConfig() {
        @Override
        public void getConfigSuccess(ConfigBean configBean) {
            calls.add(configBean.getWetwork_speedtest());
        }

        @Override
        public void getConfigFailure() {
            calls.add("failure");
        }
    };

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void speedTestConfigOrFailure() {
        // Passing null to setFailPath leaves no path failing, so the config request gets a full
        // answer and getConfigSuccess runs.
        StandInServer.start().setFailPath(null);
        new ConfigPresenter(view).getConfig();
        Await.until(() -> calls.size() == 1);
        assertEquals("http://speedtest.example/v1/speedtest.bin", calls.get(0));

        StandInServer.down();
        new ConfigPresenter(view).getConfig();
        Await.until(() -> calls.size() == 2);
        assertEquals("failure", calls.get(1));
    }
}
