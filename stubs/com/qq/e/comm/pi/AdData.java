// Stand-in for the GDT (Tencent 优量汇) ad SDK's AdData: what a loaded native ad holds (the
// stand-in never loads one).
package com.qq.e.comm.pi;

public interface AdData {

    int getAdPatternType();

    String getTitle();

    String getDesc();

    <T> T getProperty(Class<T> clazz);

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
