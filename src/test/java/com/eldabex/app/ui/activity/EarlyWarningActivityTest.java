/*
 * Checks the early-warning screen for the city on the weather tab's current page. Two cities are
 * saved under CITY_DATA, showWarningsOfTabPage builds the weather tab in a bare host and moves its
 * pager to a page, then opens EarlyWarningActivity and waits until both of its lists are filled.
 * For 广州 the first alert is shown; for 北京 the no-alert panel replaces it.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belroVio.libs.net.RxApp;
import com.eldabex.app.R;
import com.eldabex.app.util.QQCreditPrefs;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EarlyWarningActivityTest {

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * The warning screen is built only after the pager has moved, so it reads the city of that
     * page.
     */
    private static EarlyWarningActivity showWarningsOfTabPage(int page) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeatherMJViewPagerActivity tab = new WeatherMJViewPagerActivity();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Idling lets the fragment finish building before its pager is looked up and moved.
        shadowOf(Looper.getMainLooper()).idle();
        WeatherTabTest.pager(tab).setCurrentItem(page);
        final EarlyWarningActivity warnings = Robolectric.buildActivity(EarlyWarningActivity.class).setup().get();
        // Both lists fill only after their replies arrive; waiting for both adapters keeps the
        // asserts from seeing a half-loaded screen.
        Await.until(() -> adapterOf(warnings, R.id.rv_index) != null && adapterOf(warnings, R.id.rv_Weather24Hors) != null);
        return warnings;
    }

    static RecyclerView.Adapter adapterOf(EarlyWarningActivity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter();
    }

    static String text(EarlyWarningActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void warningsShowTheCurrentCitysFirstAlertOrTheNoAlertPanel() {
        // RxApp must be initialised before the server starts and any request is made.
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());
        StandInServer.start();
        // Two cities in this order; the pages used below are 2 for 广州 and 1 for 北京.
        QQCreditPrefs.saveString("CITY_DATA", "[" + WeatherTabTest.BEIJING + "," + WeatherTabTest.GUANGZHOU + "]");

        // 广州 has an alert, so the alert panel shows and the no-alert panel ll_alert1 stays gone.
        final EarlyWarningActivity guangzhou = showWarningsOfTabPage(2);
        Await.until(() -> guangzhou.findViewById(R.id.ll_alert).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, guangzhou.findViewById(R.id.ll_alert1).getVisibility());
        assertEquals("暴雨预警", text(guangzhou, R.id.tvType));
        assertEquals("黄色预警", text(guangzhou, R.id.tvLevel));
        assertEquals("广州市气象台发布暴雨黄色预警", text(guangzhou, R.id.tvTitle));
        // The hourly list holds 24 rows and the index list 6, and the alert's type icon has a
        // drawable.
        assertEquals(24, adapterOf(guangzhou, R.id.rv_Weather24Hors).getItemCount());
        assertEquals(6, adapterOf(guangzhou, R.id.rv_index).getItemCount());
        assertNotNull(((ImageView) guangzhou.findViewById(R.id.imType1)).getDrawable());

        // 北京 has no alert, so the two panels swap.
        EarlyWarningActivity beijing = showWarningsOfTabPage(1);
        assertEquals(View.GONE, beijing.findViewById(R.id.ll_alert).getVisibility());
        assertEquals(View.VISIBLE, beijing.findViewById(R.id.ll_alert1).getVisibility());
    }
}
