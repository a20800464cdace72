// Stand-in for the Pangle (CSJ) ad SDK's PersonalizationPrompt: the "why do I see this ad" entry
// of an ad's dislike info.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
