/*
 * Robolectric test of the horoscope screen, run against StandInServer. The test first fetches the
 * "baiyang" data itself through ConstellationUtils to get expected values. It then waits until the
 * activity has loaded its own copy and shows the sign name. Period tabs are found by view tag and
 * text tabs by id, and clicking them must switch the notice, lucky and star fields to the matching
 * part of the fetched body. Tapping the sign opens a picker dialog, and the back icon finishes the
 * activity; the server is stopped after each test.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belroVio.libs.bean.ConstellationBean;
import com.belroVio.libs.net.MyAdUtils.utils.ConstellationUtils;
import com.eldabex.app.R;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeActivityTest {

    @After
    public void tearDown() {
        // Stops the server started inside the test, so no server is left running for the next
        // test.
        StandInServer.stop();
    }

    private static String text(HoroscopeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** the period tab with this tag */
    private static View tab(View view, String tag) {
        // Calling equals on the given tag means views with a null tag are simply skipped.
        if (tag.equals(view.getTag())) {
            return view;
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tab(((ViewGroup) view).getChildAt(i), tag);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void periodAndTextTabsSwitchWhatIsShown() {
        StandInServer.start();
        final List<ConstellationBean> expected = new ArrayList<>();
        // Fetches the same data the activity will show, so the assertions compare against server
        // output rather than fixed text; onError leaves expected empty and the wait below stays
        // unmet.
        ConstellationUtils.getConstellationData("baiyang", new ConstellationUtils.OnConstellationResultListener() {
            @Override
            public void onResult(ConstellationBean bean) {
                expected.add(bean);
            }

            @Override
            public void onError(String msg) {
            }
        });
        HoroscopeActivity activity = Robolectric.buildActivity(HoroscopeActivity.class).setup().get();
        // Both conditions are needed because the reference fetch and the activity's own load
        // finish independently.
        Await.until(() -> expected.size() == 1 && text(activity, R.id.star).length() > 0);
        ConstellationBean.ShowapiResBodyBean body = expected.get(0).getShowapi_res_body();
        assertEquals("白羊座", text(activity, R.id.star));
        assertEquals(body.getDay().getSummary_star(), text(activity, R.id.summary_star));
        assertEquals(body.getDay().getGeneral_txt(), text(activity, R.id.day_notice));
        // The day data shown at start goes with lint_j visible; switching to the week tab swaps it
        // for lint_b.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lint_j).getVisibility());

        // the week tab (tag 3), then its love text (tag 2)
        View root = activity.findViewById(android.R.id.content);
        tab(root, "3").performClick();
        assertEquals(body.getWeek().getLucky_num(), text(activity, R.id.lucky_num));
        assertEquals(body.getWeek().getLucky_time(), text(activity, R.id.lucky_time));
        assertEquals(body.getWeek().getLucky_direction(), text(activity, R.id.lucky_direction));
        assertEquals(body.getWeek().getGeneral_txt(), text(activity, R.id.day_notice));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lint_b).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lint_j).getVisibility());
        // The text tabs change only day_notice, here to the week's love text and then its work
        // text.
        activity.findViewById(R.id.ll_start_2).performClick();
        assertEquals(body.getWeek().getLove_txt(), text(activity, R.id.day_notice));
        activity.findViewById(R.id.ll_start_4).performClick();
        assertEquals(body.getWeek().getWork_txt(), text(activity, R.id.day_notice));
        // a period switch goes back to the general text
        tab(root, "5").performClick();
        // Switching to tag 5 resets the notice to the year's general text, although the work text
        // was selected before.
        assertEquals(body.getYear().getGeneral_txt(), text(activity, R.id.day_notice));
        assertEquals(body.getYear().getWork_star(), text(activity, R.id.work_star));

        // the sign opens the sign picker
        activity.findViewById(R.id.star).performClick();
        // Runs the work the click posted, so the dialog exists and is showing when checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
