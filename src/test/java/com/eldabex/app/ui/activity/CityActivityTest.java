/*
 * Tests the city picker: its province and district list comes from the server on first open and
 * from the cached city_info_list preference once a city name is stored. A search or a child row
 * tap stores the chosen city and finishes with RESULT_OK. RxApp is initialised with the test
 * application before any activity is built, and the server is stopped after each test.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.PreferenceHelper;
import com.eldabex.app.R;
import com.eldabex.app.util.CityInfoStore;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void juhePickerLoadsCachesFindsADistrictAndStoresThePick() {
        Application app = RuntimeEnvironment.getApplication();
        // The activity's request goes through RxApp, so it is initialised before the server starts
        // and the screen is built.
        RxApp.getInstance().init(app);
        StandInServer.start();

        CityActivity first = Robolectric.buildActivity(CityActivity.class).setup().get();
        final ExpandableListView list = first.findViewById(R.id.lv_city);
        // The adapter is set only once the reply is parsed, so Await polls for it.
        Await.until(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // grouped by province in the order first seen; 北京 holds 北京 and 海淀
        assertEquals(10, adapter.getGroupCount());
        assertEquals("北京", adapter.getGroup(0));
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals(12, CityInfoStore.getCities(app).size());

        EditText input = first.findViewById(R.id.et_city);
        input.setText("海");
        // Only the full district name matches: 海 gives the no-result toast while 海淀 below finds a
        // row.
        first.findViewById(R.id.btn_search).performClick();
        assertEquals("没有查询到结果!", ShadowToast.getTextOfLatestToast());

        input.setText("海淀");
        first.findViewById(R.id.btn_search).performClick();
        // The positive button of the result dialog stores the name under cityname and the id in
        // the QQCREDIT_SP preferences, then sets RESULT_OK and finishes.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the click posted before the stored values are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("海淀", PreferenceHelper.getString(app, "cityname", null));
        assertEquals(2, PreferenceHelper.readInt(app, PreferenceHelper.QQCREDIT_SP, "cityid"));
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertTrue(first.isFinishing());

        // once a city is stored the cached list is used, with no network
        StandInServer.down();
        // With the server down, the second screen still shows ten groups, taken from the cache
        // because a city name is stored.
        CityActivity again = Robolectric.buildActivity(CityActivity.class).setup().get();
        ExpandableListView cached = again.findViewById(R.id.lv_city);
        assertEquals(10, cached.getExpandableListAdapter().getGroupCount());
        // a child tap stores that row's city
        cached.expandGroup(0);
        // Group 0 is expanded first, so flat position 2 falls on one of its child rows rather than
        // on another group's header.
        cached.performItemClick(null, 2, 0);
        assertEquals("北京", PreferenceHelper.getString(app, "cityname", null));
        assertTrue(again.isFinishing());
    }

    @Test
    public void searchBeforeAnyListFindsNothingAndAProvinceThatComesBackKeepsAllItsCities() {
        Application app = RuntimeEnvironment.getApplication();
        RxApp.getInstance().init(app);
        // the request fails, so no list is in: the search finds nothing
        StandInServer.down();
        // The server is down before this screen is built, so no list is ever loaded and the search
        // runs against nothing.
        CityActivity early = Robolectric.buildActivity(CityActivity.class).setup().get();
        early.findViewById(R.id.btn_search).performClick();
        assertEquals("没有查询到结果!", ShadowToast.getTextOfLatestToast());

        // 北京 comes back after 上海 with two more districts: all four stay under 北京
        PreferenceHelper.setString(app, "cityname", "北京");
        // Storing a city name makes the next screen read this cached list, in which 北京 rows come
        // both before and after 上海.
        PreferenceHelper.setString(app, "city_info_list", "[{\"province\":\"北京\",\"district\":\"北京\"},"
                + "{\"province\":\"北京\",\"district\":\"海淀\"},{\"province\":\"上海\",\"district\":\"上海\"},"
                + "{\"province\":\"北京\",\"district\":\"朝阳\"},{\"province\":\"北京\",\"district\":\"顺义\"}]");
        ExpandableListView list = Robolectric.buildActivity(CityActivity.class).setup().get().findViewById(R.id.lv_city);
        // Two groups, and all four districts of 北京 stay in one group rather than a second 北京 group
        // being made.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals(4, list.getExpandableListAdapter().getChildrenCount(0));
    }
}
