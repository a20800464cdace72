/*
 * Drives the NetBusiness singleton against a local StandInServer and checks that each request
 * reports through one ResponseListener. A success appends the raw response text to results, and a
 * failure appends "fail". The test sends four requests in order and waits after each one for the
 * list to grow by exactly one, so results.get(i) always holds the answer to the i-th request.
 * Between requests the server is first given a failing path and then taken down, so each later
 * request meets a worse server, and tearDown stops it afterwards.
 */
package com.eldabex.app.net.net;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
public class NetBusinessTest {

    private final List<String> results = new ArrayList<>();
    private final ResponseListener listener = new ResponseListener() {
        @Override
        public void onSuccess(String result) {
            results.add(result);
        }

        @Override
        public void onFail() {
            results.add("fail");
        }
    };

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void juheRequestsAnswerThroughTheListener() {
        StandInServer server = StandInServer.start();
        // The client is initialised with the Robolectric application once, after the server is up
        // and before the first request is sent.
        NetBusiness.getInstance().initNpHttp(RuntimeEnvironment.getApplication());

        NetBusiness.getInstance().getConstellation("白羊座", "today", listener);
        Await.until(() -> results.size() == 1);
        JSONObject json = JSON.parseObject(results.get(0));
        assertEquals(0, json.getIntValue("error_code"));
        assertEquals("白羊座", json.getString("name"));

        NetBusiness.getInstance().getData("杭州", NetBusiness.FORMAT, BaseRequest.WEATHER_URL, listener);
        Await.until(() -> results.size() == 2);
        assertEquals("杭州", JSON.parseObject(results.get(1)).getJSONObject("result").getJSONObject("today").getString("city"));

        // Only the path for the getCalender request is made to fail; the server still answers
        // every other path.
        server.setFailPath("laohuangli/d");
        NetBusiness.getInstance().getCalender("2026-12-16", listener);
        Await.until(() -> results.size() == 3);
        assertEquals("fail", results.get(2));

        // With the whole server down, getCity also ends in onFail, even though its path was never
        // set to fail.
        StandInServer.down();
        NetBusiness.getInstance().getCity(listener);
        Await.until(() -> results.size() == 4);
        assertEquals("fail", results.get(3));
    }
}
