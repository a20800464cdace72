/*
 * Declares only the nested progress callback, which receives a what code and a progress value.
 */
package com.eldabex.app.widget;

/**
 * The splash screen's countdown ring; the splash uses only its progress listener.
 */
public class CircleTextProgressbar {

    public interface OnProgressListener {
        void onProgress(int what, int progress);
    }
}
