/*
 * Polls a condition until it holds. Each round checks it, then sleeps 10 ms and idles the main
 * looper so that callbacks posted there can run. The deadline is 10 s from the start. A condition
 * that already holds returns without touching the looper.
 */
package com.standin.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * For tests with the stand-in server: runs the main looper until the condition holds (callbacks of
 * the network layer arrive on the main thread), at most 10 s.
 */
public class Await {

    public static void until(Callable<Boolean> condition) {
        // The deadline is fixed once here, so the slow work inside the condition counts against
        // the 10 s as well.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the callback");
                }
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
