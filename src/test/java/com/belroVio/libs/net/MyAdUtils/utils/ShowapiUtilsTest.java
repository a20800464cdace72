/*
 * Requests almanac and constellation data through AlmanacUtils and ConstellationUtils from the
 * StandInServer and checks the bodies that reach their listeners. Each listener adds the response
 * body, or the string "error", to calls, and the test waits for the list to grow by one. tearDown
 * stops the server each test starts.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belroVio.libs.bean.AlmanacBean;
import com.belroVio.libs.bean.ConstellationBean;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowapiUtilsTest {

    private final List<Object> calls = new ArrayList<>();

    private final AlmanacUtils.OnAlmanacResultListener almanacListener = new AlmanacUtils.OnAlmanacResultListener() {
        @Override
        public void onResult(AlmanacBean bean, String msg) {
            // Only the body is stored, and the cast at 608 shows that it is itself an AlmanacBean.
            calls.add(bean.getShowapi_res_body());
        }

        @Override
        public void onError(String msg) {
            calls.add("error");
        }
    };

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void almanacFollowsTheDate() {
        StandInServer.start();
        // Dates are passed as yyyyMMdd, so "20000101" gives a gongli text that begins with that
        // day.
        AlmanacUtils.getAlmanacData("20000101", almanacListener);
        Await.until(() -> calls.size() == 1);
        AlmanacBean body = (AlmanacBean) calls.get(0);
        assertTrue(body.getGongli().startsWith("2000年01月01日"));
        assertEquals("己卯年 戊午日", body.getGanzhi());
        assertEquals("农历己卯年冬月廿五", body.getNongli());

        // A malformed date reaches onError instead of onResult.
        AlmanacUtils.getAlmanacData("2000-13", almanacListener);
        Await.until(() -> calls.size() == 2);
        assertEquals("error", calls.get(1));
    }

    @Test
    public void constellationForEveryPeriod() {
        StandInServer.start();
        ConstellationUtils.OnConstellationResultListener listener = new ConstellationUtils.OnConstellationResultListener() {
            @Override
            public void onResult(ConstellationBean bean) {
                calls.add(bean.getShowapi_res_body());
            }

            @Override
            public void onError(String msg) {
                calls.add("error");
            }
        };
        // "shizi" is sent as the star key and comes back in the body's star field.
        ConstellationUtils.getConstellationData("shizi", listener);
        Await.until(() -> calls.size() == 1);
        ConstellationBean.ShowapiResBodyBean body = (ConstellationBean.ShowapiResBodyBean) calls.get(0);
        assertEquals("shizi", body.getStar());
        // The year period's time ends with the year character, and the day's love_star parses to
        // at least 1.
        assertTrue(body.getYear().getTime().endsWith("年"));
        assertTrue(Integer.parseInt(body.getDay().getLove_star()) >= 1);

        // With the server down, the same request reaches onError.
        StandInServer.down();
        ConstellationUtils.getConstellationData("shizi", listener);
        Await.until(() -> calls.size() == 2);
        assertEquals("error", calls.get(1));
    }
}
