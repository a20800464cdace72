/*
 * Robolectric tests of BaseFragment hosted in a plain AppCompatActivity. The first checks the call
 * order initView then afterCreate, EventBus registration while attached, and that with open_vip
 * set to "1" the my-VIP entry becomes visible and opens AliPayVipDetailActivity2. The second feeds
 * StandInServer a data file with one popup ad and lets the fragment request it. It then checks
 * that the popup shows and that tapping its image opens WebActivity with the ad's link and name.
 */
package com.belroVio.libs.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity2;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.UI.PopupShowAd;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.RxApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.cooby.R;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** a host screen's fragment whose layout carries the library's optional views */
    public static class PageFragment extends BaseFragment {
        /**
         * Records hook calls in order so the test can assert that initView runs before
         * afterCreate.
         */
        final List<String> steps = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return R.layout.activity_lib_logout;
        }

        @Override
        protected void initView(View view) {
            ViewGroup root = (ViewGroup) view;
            // Views the base class looks up are created hidden and added before super.initView
            // runs; the first test shows the base class then makes btn_my_vip visible.
            for (int id : new int[]{R.id.tv_closeBanner, R.id.line_my_vip, R.id.btn_my_vip}) {
                TextView child = new TextView(root.getContext());
                child.setId(id);
                child.setVisibility(View.GONE);
                root.addView(child);
            }
            FrameLayout banner = new FrameLayout(root.getContext());
            banner.setId(R.id.bannerContainer);
            root.addView(banner);
            steps.add("initView");
            super.initView(view);
        }

        @Override
        protected void afterCreate() {
            steps.add("afterCreate");
        }
    }

    @Before
    public void setUp() {
        // Initialises RxApp with the test application before any screen uses it.
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());
        // Sets both switches to the same value before every test, so no run depends on an earlier
        // one.
        Constants.IS_OPEN_GAME = Constants.IS_OPENAD = "2";
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        // Cleared so a later test does not read this test's temporary data file.
        System.clearProperty("standin.data");
    }

    private PageFragment addFragment() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PageFragment fragment = new PageFragment();
        // commitNow runs the fragment to its resumed state synchronously, so the view and hooks
        // are ready when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void screenBindsRunsInitViewThenAfterCreateAndOpensMyVip() {
        PublicSp.setOpen_vip("1");
        PageFragment fragment = addFragment();
        assertEquals("[initView, afterCreate]", fragment.steps.toString());
        assertNotNull(fragment.view.findViewById(R.id.btn_logout));
        assertTrue(EventBus.getDefault().isRegistered(fragment));

        // open_vip "1": the "my VIP" entry shows and opens the VIP page
        View myVip = fragment.view.findViewById(R.id.btn_my_vip);
        assertEquals(View.VISIBLE, myVip.getVisibility());
        myVip.performClick();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(AliPayVipDetailActivity2.class.getName(), next.getComponent().getClassName());

        // Removing the fragment must unregister it from EventBus.
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(fragment));
    }

    @Test
    public void houseAdPopupShowsTheServersAdAndClicksThrough() throws Exception {
        // the stand-in server's data with one house ad for the popup position "5"
        Map<String, Object> data = new Gson().fromJson(new String(Files.readAllBytes(
                new File("stubs/com/standin/server/server-data.json").toPath()), StandardCharsets.UTF_8),
                new TypeToken<HashMap<String, Object>>() {
                }.getType());
        // The stored data is loaded as a map so that an ads list with this single ad for position
        // "5" can be added before the data is written back.
        Map<String, Object> ad = new HashMap<>();
        ad.put("ad_id", "31");
        ad.put("ad_name", "天气助手");
        ad.put("position", "5");
        ad.put("img_url", "http://app.eldabex.com/ad/31.png");
        ad.put("link_url", "http://app.eldabex.com/ad/31.html");
        ad.put("link_type", "1");
        List<Object> ads = new ArrayList<>();
        ads.add(ad);
        data.put("ads", ads);
        File file = tmp.newFile("server-data.json");
        Files.write(file.toPath(), new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
        // The property must point at the rewritten file before StandInServer.start, so the server
        // serves that file.
        System.setProperty("standin.data", file.getAbsolutePath());
        StandInServer server = StandInServer.start();

        PublicSp.setad_tc_on("1");
        // Both switches are set so that attaching the fragment requests the popup ad; isSplash2 is
        // read once and then cleared.
        BaseActivity.isSplash2 = true;
        PageFragment fragment = addFragment();
        // one request per launch
        assertFalse(BaseActivity.isSplash2);
        // The ad arrives over the network, so the test polls until the latest popup window is a
        // PopupShowAd.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PopupShowAd);
        PopupShowAd popup = (PopupShowAd) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Waits until the server has counted exactly one request under the "click:31" key.
        Await.until(() -> server.getCount("click:31") == 1);

        // Tapping the ad image must close the popup and start WebActivity with the ad's link_url
        // as url and its ad_name as title.
        popup.getContentView().findViewById(R.id.im_ad).performClick();
        assertFalse(popup.isShowing());
        Intent web = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.eldabex.com/ad/31.html", web.getStringExtra("url"));
        assertEquals("天气助手", web.getStringExtra("title"));
    }
}
