/*
 * Posts runnables to a Handler bound to the main looper.
 */
package com.eldabex.app.net.net;

import android.os.Handler;
import android.os.Looper;

/**
 * 把网络回调切到主线程
 */
public class RunOnUiThreadUtils {

    private static Handler handler;

    public static void init() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static void runOnUiThread(Runnable runnable) {
        // Creates the handler on first use or rebuilds it if it is bound to another looper, so
        // callers need not call init() first.
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            init();
        }
        handler.post(runnable);
    }
}
