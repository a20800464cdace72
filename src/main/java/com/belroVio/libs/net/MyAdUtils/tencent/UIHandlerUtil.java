/*
 * Queues a Runnable on the main looper, so work started on any thread runs on the UI thread.
 */
package com.belroVio.libs.net.MyAdUtils.tencent;

import android.os.Handler;
import android.os.Looper;

/**
 * 切到主线程执行
 */
public class UIHandlerUtil {

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
