/*
 * Opens ChineseAlmanacActivity against StandInServer and checks four things: that today's data
 * fills the tv_gongli, tv_nongli, tv_chongsha and tv_pzbj rows, that rows the server leaves empty
 * stay hidden, that picking another year in the date picker reloads that day, and that the
 * getConstellation row starts HoroscopeActivity. The picker's year and confirm views are found by
 * their visible text through find(). setUp re-enables ButterKnife's click debouncer before each
 * test so that the bound clicks are not swallowed.
 */
package com.eldabex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldabex.app.R;
import com.eldabex.app.ui.activity.HoroscopeActivity;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ChineseAlmanacActivityTest {

    /**
     * Depth-first search that checks the view itself before its children and visits children in
     * order. It returns the first TextView whose text equals the given text exactly, or null when
     * none does, so a missing label makes the caller's performClick throw a NullPointerException.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Before
    public void setUp() throws Exception {
        // ButterKnife's click debouncer is one static switch: a click ending an earlier test can leave it off
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        // The receiver passed to setBoolean is null because the field is static. Setting it to
        // true lets this test's first click go through.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void todayThenPickedDayAndConstellationRow() {
        StandInServer.start();
        ChineseAlmanacActivity activity = Robolectric.buildActivity(ChineseAlmanacActivity.class).setup().get();
        TextView gongli = activity.findViewById(R.id.tv_gongli);
        // The rows are filled only after the server answers, so the test waits for text before
        // reading any row.
        Await.until(() -> gongli.getText().length() > 0);
        assertTrue(gongli.getText().toString().startsWith(new SimpleDateFormat("yyyy年MM月dd日").format(new Date())));
        // tv_nongli1 must repeat tv_gongli's text exactly.
        assertEquals(gongli.getText().toString(), ((TextView) activity.findViewById(R.id.tv_nongli1)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_nongli)).getText().toString().startsWith("农历"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_chongsha)).getText().toString().startsWith("冲"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_pzbj)).getText().length() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_xingzuo).getVisibility());
        // the stand-in leaves 气象 and 节日 empty: their rows stay hidden
        assertEquals(View.GONE, activity.findViewById(R.id.ll_qixiang).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_jieri).getVisibility());

        // the Gregorian date opens the date picker; another year reloads that day
        gongli.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only the year is changed, so the reloaded tv_gongli keeps the current month. For
        // example, a run in March waits for text starting with "2030年03月".
        find(picker, "2030").performClick();
        find(picker, "确定").performClick();
        Calendar c = Calendar.getInstance();
        String expected = "2030年" + new SimpleDateFormat("MM月").format(c.getTime());
        Await.until(() -> gongli.getText().toString().startsWith(expected));

        // This click also goes through a ButterKnife binding, which is why setUp turns the
        // debouncer back on.
        activity.findViewById(R.id.getConstellation).performClick();
        assertEquals(HoroscopeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
