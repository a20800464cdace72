/*
 * Tests the feedback form: submit builds a fresh screen, fills the content and contact fields and
 * clicks send, and the progress dialog, the toast, whether the screen finishes and what the server
 * received are checked after. Empty fields are caught with a toast and no finish, and with the
 * server down the progress closes while the form stays open with its text.
 */
package com.eldabex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.belroVio.libs.net.RxApp;
import com.eldabex.app.R;
import com.standin.server.Await;
import com.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void setUp() {
        // Requests go through RxApp, which is initialised before every test.
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());
        // a debounced click that an earlier test left without idling keeps butterknife's clicks off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static FeedbackActivity submit(String content, String contact) {
        // Idling first runs anything a previous submit left queued, including the butterknife
        // debounce reset, so the send click below is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText(content);
        ((EditText) activity.findViewById(R.id.et_contact)).setText(contact);
        // The send button; every path after it either toasts at once or shows the progress dialog
        // while the request runs.
        activity.findViewById(R.id.btn_updata).performClick();
        return activity;
    }

    @Test
    public void sendsTheFeedbackThanksAndCloses() {
        StandInServer server = StandInServer.start();
        final FeedbackActivity activity = submit("闹钟不响", "13800000000");
        // The progress dialog is the latest one and is showing while the request is in flight.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // The screen finishes only after the reply, so Await polls for it, and by then the
        // progress is closed.
        Await.until(activity::isFinishing);
        assertEquals("提交成功，我们将第一时间联系您.", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        // getFeedbacks holds the fields of each request received, in order; index 0 is this
        // submission.
        assertEquals("闹钟不响", server.getFeedbacks().get(0).get("content"));
        assertEquals("13800000000", server.getFeedbacks().get(0).get("contact"));
    }

    @Test
    public void emptyFieldsAndFailureKeepTheForm() {
        StandInServer.start();
        // Content of only spaces counts as empty, so it is checked after trimming and no request
        // is made.
        FeedbackActivity activity = submit("  ", "13800000000");
        assertEquals("请输入您要反馈的问题。", ShadowToast.getTextOfLatestToast());
        // A second screen with an empty contact; the first screen is then checked to still be
        // open.
        submit("闹钟不响", "");
        assertEquals("请输入您联系方式。", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // no network: the progress closes and the form stays with its text
        StandInServer.down();
        // With the server down the request fails; the progress closes, the screen does not finish
        // and the typed content is kept.
        final FeedbackActivity offline = submit("闹钟不响", "13800000000");
        final Dialog progress = ShadowDialog.getLatestDialog();
        // The progress closes only once the request fails, so Await polls for it.
        Await.until(() -> !progress.isShowing());
        assertFalse(offline.isFinishing());
        assertEquals("闹钟不响", ((EditText) offline.findViewById(R.id.et_content)).getText().toString());
    }
}
