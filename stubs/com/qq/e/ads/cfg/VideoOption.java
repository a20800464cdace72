// Stand-in for the GDT (Tencent 优量汇) ad SDK's VideoOption: how an ad's video may autoplay.
package com.qq.e.ads.cfg;

public class VideoOption {

    private int autoPlayPolicy = AutoPlayPolicy.WIFI;
    private boolean autoPlayMuted = true;

    private VideoOption() {
    }

    public static class AutoPlayPolicy {
        public static final int WIFI = 0;
    }

    public static class Builder {

        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            option.autoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            option.autoPlayMuted = autoPlayMuted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
