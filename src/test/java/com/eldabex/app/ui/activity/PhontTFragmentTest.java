/*
 * Robolectric tests for the PhontTFragment battery-cooling screen and its PhontResoutActivity
 * result page. The battery temperature arrives as a sticky ACTION_BATTERY_CHANGED broadcast, in
 * tenths of a degree. The first test runs the full path: through the ad gate, the timed cooling
 * animation, the saved results and the result page. The other tests cover three cases: a recent
 * cooling skips straight to the result, a reading above 45 ℃ shows a warning, and a destroyed
 * screen opens nothing on later broadcasts. PreferenceHelper keys carry the last cooling time and
 * the drop from one screen to the next.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.VersionAdSwitchBean;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.CsjUtls.CsjAdUtils;
import com.belroVio.libs.utils.PreferenceHelper;
import com.eldabex.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhontTFragmentTest {

    @Before
    public void setUp() {
        // Points RxApp.application at the Robolectric application before any screen is built.
        RxApp.application = RuntimeEnvironment.getApplication();
        // a debounced click that an earlier test left without idling keeps butterknife's clicks off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Constants.IS_OPEN_GAME = Constants.IS_OPENAD = "2";
        Constants.CSJ_JLSP_ID = "960770089,960770088";
    }

    /**
     * Sends the temperature in tenths, so 320 means 32.0 ℃; being sticky, it also reaches a
     * receiver registered after the send.
     */
    private static void battery(int tenths) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void coolsAfterTheGateAndOpensTheResult() {
        // 32.0 ℃ plus the added 0.5 to 3.4 puts the shown value between 32.5 and 35.4, the range
        // asserted below.
        battery(320);
        PhontTFragment activity = Robolectric.buildActivity(PhontTFragment.class).setup().get();
        // the shown reading is raised by 0.5 to 3.4 ℃
        double shown = Double.parseDouble(text(activity, R.id.tv_battery_t).replace("℃", ""));
        assertTrue(shown >= 32.5 && shown <= 35.4);

        // the server turned the rewarded video on: the gate asks the ad SDK, whose stand-in answers
        // "no ad", and the cooling starts
        PublicSp.setIsOpenAd("2");
        PublicSp.setad_is_open_csj_on("1");
        PublicSp.setad_gn3_on("1");
        VersionAdSwitchBean switches = new VersionAdSwitchBean();
        switches.setCsj(new VersionAdSwitchBean.SwitchBean());
        switches.getCsj().setGnjlsp("1");
        VersionAdSwitchBean.saveVersionAdSwitchBean(switches);
        CsjAdUtils.set_GN_AD_TYPE(CsjAdUtils.SHOW_CSJ_JLSP);
        activity.findViewById(R.id.ll_PhontT_start_btn).performClick();
        // Delivers the ad answer and the click handler's posted work before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正在降温中", text(activity, R.id.tv_battery_t));
        ImageView loading = activity.findViewById(R.id.im_loding);
        assertTrue(((AnimationDrawable) loading.getDrawable()).isRunning());

        // Ten seconds of looper time end the cooling run; the text then shows the plain 32.0 ℃
        // reading, not the raised one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("已降温\n32.0℃", text(activity, R.id.tv_battery_t));
        // The cooling time stored under ADD_PhontT_KEY must be less than a minute old, proving it
        // was just written.
        assertTrue(System.currentTimeMillis() - PreferenceHelper.getLong(activity, "ADD_PhontT_KEY", 0) < 60000);
        String drop = PreferenceHelper.getString(activity, "phont_cuccess", "");
        // The stored drop is shown minus 32.0, e.g. shown 34.1 gives 2.1; the 0.01 delta absorbs
        // rounding in the formatted text.
        assertEquals(shown - 32.0, Double.parseDouble(drop.replace("℃", "")), 0.01);

        // One more second lets the delayed start of the result page run, and the cooling screen
        // finishes with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhontResoutActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Built from the exact intent the cooling screen sent, so the page shows its PHONT_T
        // reading and the drop stored above.
        PhontResoutActivity page = Robolectric.buildActivity(PhontResoutActivity.class, result).setup().get();
        assertEquals("32.0℃", text(page, R.id.tv_value));
        assertEquals(drop, text(page, R.id.tv_time));
        page.findViewById(R.id.btn_finish).performClick();
        assertTrue(page.isFinishing());
        // Drains anything the finish click posted before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withinSevenMinutesGoesStraightToTheResult() {
        // cooled 6 minutes ago; a cold 9.5 ℃ reading keeps one decimal
        PreferenceHelper.setLong(RuntimeEnvironment.getApplication(), "ADD_PhontT_KEY",
                System.currentTimeMillis() - 6 * 60 * 1000);
        // A 95 reading is 9.5 ℃; with the last cooling six minutes back, setup opens the result at
        // once with the unraised reading.
        battery(95);
        PhontTFragment activity = Robolectric.buildActivity(PhontTFragment.class).setup().get();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("9.5℃", result.getStringExtra("PHONT_T"));
        assertTrue(activity.isFinishing());

        // above 45 ℃ it advises to stop charging
        battery(460);
        // The stored cooling time still applies, so this screen also skips to the result; its 46.0
        // reading is over 45, so the toast appears as well.
        PhontTFragment hot = Robolectric.buildActivity(PhontTFragment.class).setup().get();
        assertEquals("手机温度为46.0℃,建议停止充电。", ShadowToast.getTextOfLatestToast());
        assertEquals("46.0℃", shadowOf(hot).getNextStartedActivity().getStringExtra("PHONT_T"));

        // nothing stored yet: the drop shows its default
        PhontResoutActivity page = Robolectric.buildActivity(PhontResoutActivity.class,
                new Intent().putExtra("PHONT_T", "30.0℃")).setup().get();
        // Robolectric resets preferences between tests, so no phont_cuccess value is present and
        // the page falls back to 0.2.
        assertEquals("0.2", text(page, R.id.tv_time));
    }

    @Test
    public void closedScreenOpensNothingOnLaterBatteryBroadcasts() {
        // A cooling one minute back makes setup go straight to the result page; the assertion
        // below consumes that started intent.
        PreferenceHelper.setLong(RuntimeEnvironment.getApplication(), "ADD_PhontT_KEY", System.currentTimeMillis() - 60 * 1000);
        battery(300);
        ActivityController<PhontTFragment> screen = Robolectric.buildActivity(PhontTFragment.class).setup();
        assertNotNull(shadowOf(screen.get()).getNextStartedActivity());
        // After the screen reaches destroy, a new reading must start no further activity.
        screen.pause().stop().destroy();
        battery(310);
        // Delivers the 310 broadcast before checking that nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
