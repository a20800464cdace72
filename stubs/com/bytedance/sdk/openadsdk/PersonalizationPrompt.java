// Stand-in for the Pangle (CSJ) ad SDK's PersonalizationPrompt: the "why do I see this ad" entry.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {

    private final String name;

    public PersonalizationPrompt(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
