// Stand-in for the Pangle (CSJ) ad SDK's DislikeInfo: the reasons a user may give for hiding an ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {

    List<FilterWord> getFilterWords();

    PersonalizationPrompt getPersonalizationPrompt();
}
