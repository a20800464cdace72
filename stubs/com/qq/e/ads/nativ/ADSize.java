// Stand-in for the GDT (Tencent 优量汇) ad SDK's ADSize: the size asked for a native express ad.
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
