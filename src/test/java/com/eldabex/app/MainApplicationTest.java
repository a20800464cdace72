/*
 * Checks the application object that Robolectric creates from the manifest: the statics it sets at
 * startup (instance, the Constants values, RxApp), and that GDTAdSdk receives its app id only
 * after consent. The SDK state is read and reset through GDTAdSdk's private static sAppId by
 * reflection, so null there means it is not initialized yet. Consent comes either from the popup
 * broadcast or from IS_FIRST_OPEN already being stored when onCreate runs again.
 */
package com.eldabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belroVio.libs.base.ui.popup.PopupProtocol;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    private static String gdtAppId() {
        return ReflectionHelpers.getStaticField(GDTAdSdk.class, "sAppId");
    }

    @Test
    public void startsAndInitsSdksOnlyOnceConsentIsGiven() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MainApplication.instance);
        assertEquals("com.eldabex.app.ui.MainActivity", Constants.MAIN_PATH);
        assertEquals("IS_FIRST_OPEN", Constants.IS_FIRST_OPEN);
        assertEquals("com.eldabex.app", Constants.APP_PACKAGE_NAME);
        assertSame(app, RxApp.application);
        assertEquals("http://v.juhe.cn/", RxApp.getInstance().getBaseUrl());
        assertNotNull(app.getTypeface());

        // first launch: the SDKs wait for the consent broadcast
        ReflectionHelpers.setStaticField(GDTAdSdk.class, "sAppId", null);
        // Idling first runs any startup work that was posted, so the null afterwards shows the SDK
        // is still waiting for consent and not just waiting for the looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(gdtAppId());
        app.sendBroadcast(new Intent(PopupProtocol.ACTION_BROADCAST_RECEIVER_POPUP_PROTOCOL));
        // Broadcast delivery is posted to the main looper, so the looper must be idled again
        // before the app id can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Constants.APPID, gdtAppId());

        // consent stored: at once
        ReflectionHelpers.setStaticField(GDTAdSdk.class, "sAppId", null);
        // With "1" stored under IS_FIRST_OPEN, the second onCreate sets sAppId directly, without
        // needing a looper pass.
        SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
        app.onCreate();
        assertEquals(Constants.APPID, gdtAppId());
    }
}
