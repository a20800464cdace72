// Stand-in for the Pangle (CSJ) ad SDK's CSJAdError: why a splash ad did not load.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {

    /**
     * Unlike the SDK's class, there is no getCode().
     */
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
