/*
 * Drives the first-launch consent popup under Robolectric and checks its three outcomes: tapping
 * the agreement links, accepting, and refusing. setUp resets the static PopupProtocol.popupShowAd
 * slot and the first-open preference key. It then shows the popup on a fresh Activity with an
 * extra permission text, so every test starts from a showing popup. The anonymous view records
 * each callback as a string in calls, and the tests compare that list in order.
 */
package com.belroVio.libs.base.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.lib.cooby.R;
import com.standin.server.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopupProtocolTest {

    /**
     * Callbacks in arrival order; a showWeb entry joins type, url and title with single spaces,
     * e.g. "1 <url> <title>".
     */
    private final List<String> calls = new ArrayList<>();
    private final IProtocolPopupView view = new IProtocolPopupView() {
        @Override
        public void runApp() {
            calls.add("runApp");
        }

        @Override
        public void showWeb(int type, String url, String title) {
            calls.add(type + " " + url + " " + title);
        }
    };
    private Activity host;

    @Before
    public void setUp() {
        RxApp.getInstance().init(RuntimeEnvironment.getApplication());
        // Fixes the preference key name so the stored consent flag can be read back under
        // "IS_FIRST_OPEN" later in the test.
        Constants.IS_FIRST_OPEN = "IS_FIRST_OPEN";
        // The slot is static and outlives a test, so clearing it keeps a popup from an earlier
        // test from being reused.
        PopupProtocol.popupShowAd = null;
        host = Robolectric.buildActivity(Activity.class).setup().get();
        PopupProtocol.showPopupProtocol(host, host.getWindow().getDecorView(), view, "另外的权限说明");
    }

    /**
     * Finds the ClickableSpan that covers the label's first character and invokes it as a tap
     * would, passing the same TextView.
     */
    private void clickLink(TextView text, String label) {
        Spanned spanned = (Spanned) text.getText();
        int start = spanned.toString().indexOf(label);
        ClickableSpan[] spans = spanned.getSpans(start, start + 1, ClickableSpan.class);
        spans[0].onClick(text);
    }

    @Test
    public void linksOpenTheAgreementsAndOkStoresConsent() {
        PopupProtocol popup = PopupProtocol.popupShowAd;
        assertTrue(popup.isShowing());
        TextView text = (TextView) popup.getContentView().findViewById(R.id.tv_protocol_name);
        String shown = text.getText().toString();
        assertTrue(shown.contains("欢迎使用 日历天气 APP"));
        assertTrue(shown.contains("《用户服务协议》、《隐私政策》全部条款"));
        assertTrue(shown.contains("另外的权限说明" + Constants.PERMISSIONS_POPUP_END));

        // the links come from assets/agreement.json, for this package only
        Await.until(() -> {
            clickLink(text, "《隐私政策》");
            return !calls.isEmpty();
        });
        clickLink(text, "《用户服务协议》");
        // Retries can add several privacy entries, so the privacy link is checked at the first
        // index and the user agreement at the last.
        assertEquals("1 http://app.eldabex.com/agreement/privacy.html 隐私政策", calls.get(0));
        assertEquals("1 http://app.eldabex.com/agreement/user.html 用户服务协议", calls.get(calls.size() - 1));

        // Emptied so that only the callbacks caused by the accept button are compared below.
        calls.clear();
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(popup.isShowing());
        assertEquals("1", SharedPreferencesUtils.getSting("IS_FIRST_OPEN", ""));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(PopupProtocol.ACTION_BROADCAST_RECEIVER_POPUP_PROTOCOL, sent.get(sent.size() - 1).getAction());
        assertEquals("[runApp]", calls.toString());
        // Accepting leaves the host running, unlike btn_no in the next test.
        assertFalse(host.isFinishing());

        // consent given: no popup any more
        PopupProtocol.showPopupProtocol(host, host.getWindow().getDecorView(), view);
        assertNull(PopupProtocol.popupShowAd);
    }

    @Test
    public void noFinishesTheHostWithoutConsent() {
        // Refusing finishes the host, stores no flag and fires no view callback.
        PopupProtocol.popupShowAd.getContentView().findViewById(R.id.btn_no).performClick();
        assertTrue(host.isFinishing());
        assertEquals("", SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN, ""));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void aPopupClosedByBackIsBuiltAnewForTheNextScreen() {
        // Dismissing directly closes the popup without either button. The next show on another
        // Activity binds the new popup to that Activity, so its refuse finishes next and leaves
        // host alone.
        PopupProtocol.popupShowAd.dismiss();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        PopupProtocol.showPopupProtocol(next, next.getWindow().getDecorView(), view);
        PopupProtocol.popupShowAd.getContentView().findViewById(R.id.btn_no).performClick();
        assertTrue(next.isFinishing());
        assertFalse(host.isFinishing());
    }
}
