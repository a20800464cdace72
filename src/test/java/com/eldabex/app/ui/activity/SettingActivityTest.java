/*
 * Hosts the settings tab, a support Fragment named SettingActivity, in a plain AppCompatActivity
 * and checks where each of its rows leads. Each tap idles the main looper so the debounced
 * butterknife clicks fire, then reads the next Intent the host recorded. Some pages are then built
 * from that Intent, to check their content and their back button. The agreement and privacy rows
 * are awaited because their starts arrive asynchronously. The VIP row's visibility follows the
 * stored open_vip switch read when the tab is shown.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity2;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.RxApp;
import com.eldabex.app.R;
import com.standin.server.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The host is the activity that records every start, since the fragment's startActivity calls
     * go through it.
     */
    private AppCompatActivity host;
    private SettingActivity tab;

    @Before
    public void setUp() {
        // RxApp must be set up with the test application before the tab is created.
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** Hosts the settings tab as the main screen does: a support Fragment in an activity. */
    private void showTab() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tab = new SettingActivity();
        // commitNow attaches the fragment and creates its view at once, so getView() is non-null
        // right after this call.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Runs the posts that were queued while the view was created, so the tab is fully bound
        // before any tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view with the given id in the tab and returns the next Intent started from the
     * host, or null if nothing was started.
     */
    private Intent click(int id) {
        // butterknife's debouncing holds every bound view until the main looper runs
        shadowOf(Looper.getMainLooper()).idle();
        tab.getView().findViewById(id).performClick();
        // Idling after the tap runs anything the click posted and re-arms the debouncing for the
        // next tap.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Builds and sets up an activity of the given type from an intent the tab produced, so the
     * page is tested with the extras it would really get.
     */
    private <T extends android.app.Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void messageContactAndAboutRowsOpenTheirPages() {
        showTab();
        Intent message = click(R.id.btn_message);
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        MessageActivity messagePage = start(message, MessageActivity.class);
        assertEquals("消息", ((TextView) messagePage.findViewById(R.id.tv_title)).getText().toString());
        messagePage.findViewById(R.id.iv_back).performClick();
        // The back arrow only finishes the page; it does not start another activity.
        assertTrue(messagePage.isFinishing());

        Intent contact = click(R.id.btn_contact);
        assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());
        ContactActivity contactPage = start(contact, ContactActivity.class);
        contactPage.findViewById(R.id.iv_back).performClick();
        assertTrue(contactPage.isFinishing());

        // The About row's intent is not checked by class name; building AboutUsActivity from it is
        // enough to prove that it targets that page.
        Intent about = click(R.id.action_about);
        AboutUsActivity aboutPage = start(about, AboutUsActivity.class);
        assertEquals(host.getString(R.string.app_name),
                ((TextView) aboutPage.findViewById(R.id.tv_app_name)).getText().toString());
        // The version text is the fixed label and version the About page shows for this build.
        assertEquals("版本 1.0", ((TextView) aboutPage.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void agreementAndPrivacyOpenTheirOwnLinks() {
        showTab();
        ShadowActivity shadow = shadowOf(host);
        tab.getView().findViewById(R.id.btn_yhxy).performClick();
        // These rows start their page asynchronously, so the test waits until a start is queued
        // rather than idling a fixed amount.
        Await.until(() -> shadow.peekNextStartedActivity() != null);
        Intent agreement = shadow.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("http://app.eldabex.com/agreement/user.html", agreement.getStringExtra("url"));

        tab.getView().findViewById(R.id.btn_yszc).performClick();
        Await.until(() -> shadow.peekNextStartedActivity() != null);
        assertEquals("http://app.eldabex.com/agreement/privacy.html", shadow.getNextStartedActivity().getStringExtra("url"));
        // one entry of each type belongs to this package: one page a tap
        assertEquals(null, shadow.getNextStartedActivity());
    }

    @Test
    public void myVipEntryShowsOnlyWhenTheServerOpensIt() {
        // The switch must be stored before showTab(), because the tab reads it when its view is
        // created.
        PublicSp.setOpen_vip("0");
        showTab();
        assertEquals(View.GONE, tab.getView().findViewById(R.id.line_my_vip).getVisibility());

        PublicSp.setOpen_vip("1");
        // showTab() builds a fresh host and tab, so the new switch value is read again rather than
        // relying on the first tab refreshing.
        showTab();
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.line_my_vip).getVisibility());
        Intent vip = click(R.id.btn_my_vip);
        assertEquals(AliPayVipDetailActivity2.class.getName(), vip.getComponent().getClassName());
    }
}
