/*
 * Checks that ConstellationActivity's fragment builds four child pages, that they fill in from
 * server replies for the selected sign, and that choosing another sign in the picker dialog
 * reloads them. The sign lives in the static ConstellationFragment.currentConstellation, which is
 * set before the activity starts and read back after the pick. StandInServer answers the requests
 * and is stopped after the test. Await.until polls until the page views have text.
 */
package com.eldabex.app.constellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.RxApp;
import com.eldabex.app.R;
import com.eldabex.app.ui.activity.ConstellationActivity;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConstellationFragmentTest {

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * Looks up a view in a child page's own view tree; callers pass only ids of TextViews on that
     * page.
     */
    private static TextView view(Fragment page, int id) {
        return (TextView) page.getView().findViewById(id);
    }

    @Test
    public void pagesLoadAndReloadForANewSign() {
        StandInServer.start();
        // as MainApplication sets them
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());
        Constants.IS_OPEN_GAME = Constants.IS_OPENAD = "2";
        ConstellationFragment.currentConstellation = "白羊座";
        ConstellationActivity activity = Robolectric.buildActivity(ConstellationActivity.class).setup().get();
        ConstellationFragment fragment = (ConstellationFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_container);
        // Idling lets the fragment transactions commit, so the child manager lists its pages; the
        // page at index 1 is not checked here.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = fragment.getChildFragmentManager().getFragments();
        assertEquals(4, pages.size());
        Fragment week = pages.get(0);
        Fragment month = pages.get(2);
        Fragment year = pages.get(3);
        // Polls until the week, month and year pages all show text in the views they fill from
        // their replies.
        Await.until(() -> view(week, R.id.date_week).length() > 0 && view(month, R.id.date_week).length() > 0
                && view(year, R.id.title_year_star).length() > 0);
        assertEquals("求职", view(week, R.id.allorwork_name_week).getText().toString());
        assertTrue(view(week, R.id.date_week).getText().toString().contains("-"));
        assertTrue(view(week, R.id.job_text_week).length() > 0);
        assertEquals("全部", view(month, R.id.allorwork_name_week).getText().toString());
        assertTrue(view(month, R.id.allorwork_text_week).length() > 0);
        assertTrue(view(year, R.id.title_year_star).getText().toString().startsWith("白羊座 "));
        assertTrue(view(year, R.id.career_year_star).length() > 0);

        // another sign from the list: every page loads again for it
        view(week, R.id.date_week).setText("");
        TextView sign = (TextView) activity.findViewById(R.id.tv_constellation);
        sign.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 in the sign list is 金牛座, as the asserts show; performItemClick with a null
        // view still fires the dialog's item listener.
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals("金牛座", ConstellationFragment.currentConstellation);
        assertEquals("金牛座", sign.getText().toString());
        // The year title must start with the new sign, so a stale 白羊座 title keeps the wait going.
        Await.until(() -> view(week, R.id.date_week).length() > 0
                && view(year, R.id.title_year_star).getText().toString().startsWith("金牛座 "));
    }
}
