/*
 * Drives the mediation bridge classes through their numeric call(id, values, type) entry point and
 * checks which listener or getter method each id reaches. The listeners are JDK dynamic proxies
 * built by fake, which log every call into calls and answer getters from answers, so both fields
 * are shared by every bridge built in one test. JUnit makes a new instance per test, so each test
 * starts with both empty. The first test checks event ids and argument order; the second checks
 * getter ids and the config value sets that are read on demand.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bykv.a.a.a.a.b;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeToBannerListener;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationShakeViewListener;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.proxy.adapter.NativeAdBridge;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.bridge.proxy.values.MediationConfigValues;
import com.bytedance.sdk.openadsdk.mediation.init.bridge.proxy.values.PrivacyConfigValues;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediationBridgesTest {

    /**
     * Each entry is the method name plus Arrays.toString of its arguments, in call order. A call
     * with no arguments is logged by name alone, so whole call sequences can be compared as plain
     * strings.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Keyed by method name only, so overloads share one answer; a method with no entry answers
     * null.
     */
    private final Map<String, Object> answers = new HashMap<>();

    // a listener/getter object that records each call and answers from the map
    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return answers.get(method.getName());
        });
    }

    @Test
    public void eventIdsReachTheirListenerCalls() {
        DislikeCallbackBridge dislike = new DislikeCallbackBridge(fake(IMediationDislikeCallback.class));
        // Key 0 carries the reason's index and key 1 its text, and the bridge passes them to
        // onSelected in that order, which gives the logged "onSelected[2, 不感兴趣]". b.a is passed
        // wherever no values are needed.
        dislike.call(268013, b.a().a(0, 2).a(1, "不感兴趣").b(), Void.class);
        dislike.call(268014, b.a, Void.class);
        dislike.call(268015, b.a, Void.class);
        // Id 1 maps to no listener method and adds nothing to calls, so the expected list holds
        // three dislike entries for four calls.
        dislike.call(1, b.a, Void.class);
        ExpressRenderBridge render = new ExpressRenderBridge(fake(MediationExpressRenderListener.class));
        // Keys 1 to 3 arrive as width, height and flag after a first argument that reaches the
        // listener as null, as the logged "onRenderSuccess[null, 300.0, 200.0, true]" shows.
        render.call(142101, b.a().a(1, 300f).a(2, 200f).a(3, true).b(), Void.class);
        render.call(142102, b.a().a(1, "render fail").a(2, 7).b(), Void.class);
        render.call(142103, b.a, Void.class);
        render.call(142104, b.a, Void.class);
        new ShakeViewBridge(fake(MediationShakeViewListener.class)).call(270012, b.a, Void.class);
        assertEquals(Arrays.asList("onSelected[2, 不感兴趣]", "onCancel", "onShow",
                "onRenderSuccess[null, 300.0, 200.0, true]", "onRenderFail[null, render fail, 7]",
                "onAdClick", "onAdShow", "onDismissed"), calls);

        // the native ad in slot 0 reaches the listener wrapped as a NativeAdBridge
        calls.clear();
        NativeToBannerBridge toBanner = new NativeToBannerBridge(fake(IMediationNativeToBannerListener.class));
        // Slot 0 holds a ShakeViewBridge here, yet the listener receives it wrapped as a
        // NativeAdBridge. call returns null because the fake has no answer for
        // getMediationBannerViewFromNativeAd.
        assertNull(toBanner.call(266013, b.a().a(0, new ShakeViewBridge(null)).b(), Object.class));
        assertTrue(calls.get(0).startsWith("getMediationBannerViewFromNativeAd[" + NativeAdBridge.class.getName()));
        // no listener: nothing is called
        assertNull(new DislikeCallbackBridge(null).call(268014, b.a, Void.class));
        // Only the one banner call was logged, so the bridge with a null listener returned null
        // without reaching any proxy.
        assertEquals(1, calls.size());
    }

    @Test
    public void getterIdsAnswerTheirValues() {
        answers.put("isMuted", true);
        answers.put("getVolume", 0.5f);
        answers.put("getScenarioId", "scene");
        answers.put("getRewardAmount", 3);
        answers.put("getLayoutId", 42);
        answers.put("getAdnSlotId", "slot-9");
        answers.put("getPublisherDid", "did-1");
        answers.put("isCanUseOaid", true);
        MediationAdSlotBridge slot = new MediationAdSlotBridge(fake(IMediationAdSlot.class));
        // Each id selects one getter, and the bridge hands back the fake's answer as the requested
        // type; for example, 266003 reaches isMuted and comes back as TRUE.
        assertEquals(Boolean.TRUE, slot.call(266003, null, Boolean.class));
        // A delta of 0 demands the exact float; 0.5f is exactly representable, so this comparison
        // is sound.
        assertEquals(0.5f, slot.call(266004, null, Float.class), 0f);
        assertEquals("scene", slot.call(266008, null, String.class));
        assertEquals(Integer.valueOf(3), slot.call(266104, null, Integer.class));
        // An unknown id returns null, and so does a bridge built without a slot.
        assertNull(slot.call(1, null, Object.class));
        assertNull(new MediationAdSlotBridge(null).call(266003, null, Boolean.class));
        assertEquals(Integer.valueOf(42), new ViewBinderBridge(fake(IMediationViewBinder.class)).call(271021, null, Integer.class));
        assertEquals("slot-9", new SplashRequestInfoBridge(fake(IMediationSplashRequestInfo.class)).call(267002, null, String.class));

        // config values are read when asked for, so later changes show through
        ValueSet config = MediationConfigValues.createConfigValueSet(fake(IMediationConfig.class));
        // The value set calls the getter on every read. After the answer for getPublisherDid
        // changes to did-2, the same key 264101 returns the new value, so the set holds the config
        // object rather than a copy of its values.
        assertEquals("did-1", config.objectValue(264101, String.class));
        answers.put("getPublisherDid", "did-2");
        assertEquals("did-2", config.objectValue(264101, String.class));
        assertNull(config.objectValue(264103, ValueSet.class));
        ValueSet privacy = PrivacyConfigValues.createPrivacyValueSet(fake(IMediationPrivacyConfig.class));
        assertTrue(privacy.booleanValue(262116));
        answers.put("isCanUseOaid", false);
        assertFalse(privacy.booleanValue(262116));
        // Both factory methods return null for a null config instead of building a value set.
        assertNull(MediationConfigValues.createConfigValueSet(null));
        assertNull(PrivacyConfigValues.createPrivacyValueSet(null));
    }
}
