// Stand-in for the Pangle (CSJ) ad SDK's FilterWord: one reason for hiding an ad.
package com.bytedance.sdk.openadsdk;

public class FilterWord {

    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
