/*
 * Packs an IMediationPrivacyConfig into a ValueSet under the keys 262114 to 262118. These are five
 * lazy ValueGetter entries that query the config each time get() is called. A null config produces
 * null rather than a ValueSet.
 */
package com.bytedance.sdk.openadsdk.mediation.init.bridge.proxy.values;

import com.bykv.a.a.a.a.b;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;

public class PrivacyConfigValues {

    public static final ValueSet createPrivacyValueSet(final IMediationPrivacyConfig config) {
        ValueSet valueset = null;

        b builder = b.a();
        if (config != null) {
            // The two list entries use raw List, so element types are not checked at this layer;
            // each read returns whatever the config hands back at that moment.
            builder.a(262114, new ValueSet.ValueGetter() {
                public List value() {
                    return config.getCustomAppList();
                }



                @Override
                public Object get() {
                    return value();
                }
            });
            builder.a(262115, new ValueSet.ValueGetter() {
                public List value() {
                    return config.getCustomDevImeis();
                }



                @Override
                public Object get() {
                    return value();
                }
            });

            builder.a(262116, new ValueSet.ValueGetter() {
                public Boolean value() {
                    return config.isCanUseOaid();
                }



                @Override
                public Object get() {
                    return value();
                }
            });

            builder.a(262117, new ValueSet.ValueGetter() {
                public Boolean value() {
                    return config.isLimitPersonalAds();
                }



                @Override
                public Object get() {
                    return value();
                }
            });

            builder.a(262118, new ValueSet.ValueGetter() {
                public Boolean value() {
                    return config.isProgrammaticRecommend();
                }



                @Override
                public Object get() {
                    return value();
                }
            });


            // The getters keep a reference to config, not copies of its values, so changes to the
            // config after this point show up in later reads.
            valueset = builder.b();
        }

        return valueset;
    }
}
