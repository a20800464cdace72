/*
 * Packs an IMediationConfig into a ValueSet keyed by the numbers 264101 to 264111. Most entries
 * are ValueGetter objects that call the config when get() is invoked, so each read sees the
 * config's current state rather than a snapshot from build time. The user-info entry 264103 is the
 * exception: it is built once, here, through UserInfoForSegmentValues. A null config yields null
 * instead of a ValueSet.
 */
package com.bytedance.sdk.openadsdk.mediation.init.bridge.proxy.values;

import com.bykv.a.a.a.a.b;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

import org.json.JSONObject;

public class MediationConfigValues {

    /**
     * Returns null for a null config. Otherwise it returns the result of builder.b() after all
     * eleven keys have been passed to the builder.
     */
    public static final ValueSet createConfigValueSet(final IMediationConfig config) {
        ValueSet valueset = null;

        b builder = b.a();
        if (config != null) {
            // Each anonymous getter pairs a typed value() with an Object get() that delegates to
            // it. Only get() belongs to ValueSet.ValueGetter, so outside code can reach only
            // get().
            builder.a(264101, new ValueSet.ValueGetter() {
                public String value() {
                    return config.getPublisherDid();
                }



                @Override
                public Object get() {
                    return value();
                }
            });
            builder.a(264102, new ValueSet.ValueGetter() {
                public Boolean value() {
                    return config.isOpenAdnTest();
                }



                @Override
                public Object get() {
                    return value();
                }
            });
            // The segment accessor is called twice, once for the check and once for the build. If
            // it returns null, valueset is still null, and null is what gets stored under 264103.
            if (config.getMediationConfigUserInfoForSegment() != null) {
                valueset = UserInfoForSegmentValues.createUserInfoValueSet(config.getMediationConfigUserInfoForSegment());
            }
            builder.a(264103, valueset);
            builder.a(264104, new ValueSet.ValueGetter() {
                // The value is returned as a raw Map, so its key and value types are not checked
                // at this layer.
                public Map value() {
                    return config.getLocalExtra();
                }



                @Override
                public Object get() {
                    return value();
                }
            });
            builder.a(264105, new ValueSet.ValueGetter() {
                public Boolean value() {
                    return config.getHttps();
                }



                @Override
                public Object get() {
                    return value();
                }
            });

            builder.a(264106, new ValueSet.ValueGetter() {
                public JSONObject value() {
                    return config.getCustomLocalConfig();
                }



                @Override
                public Object get() {
                    return value();
                }
            });

            builder.a(264107, new ValueSet.ValueGetter() {
                public String value() {
                    return config.getOpensdkVer();
                }



                @Override
                public Object get() {
                    return value();
                }
            });

            builder.a(264108, new ValueSet.ValueGetter() {
                public Boolean value() {
                    return config.isWxInstalled();
                }



                @Override
                public Object get() {
                    return value();
                }
            });

            builder.a(264109, new ValueSet.ValueGetter() {
                public Boolean value() {
                    return config.isSupportH265();
                }



                @Override
                public Object get() {
                    return value();
                }
            });

            builder.a(264110, new ValueSet.ValueGetter() {
                public Boolean value() {
                    return config.isSupportSplashZoomout();
                }



                @Override
                public Object get() {
                    return value();
                }
            });

            builder.a(264111, new ValueSet.ValueGetter() {
                public String value() {
                    return config.wxAppId();
                }



                @Override
                public Object get() {
                    return value();
                }
            });

            // This overwrites the user-info set previously held in valueset. The entry already
            // stored under 264103 keeps its own reference to that set.
            valueset = builder.b();
        }

        return valueset;
    }
}
