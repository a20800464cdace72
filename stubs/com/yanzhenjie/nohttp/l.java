/*
 * Stand-in for NoHttp's entry class (obfuscated name "l" as the app calls it):
 * a(Context) initialises, a(url, method) creates a String request, c() is the shared queue.
 * Requests go to OkHttp, which honours the JVM proxy properties.
 */
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.StringRequest;

public class l {

    private static Context context;
    private static RequestQueue queue;

    public static void a(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static StringRequest a(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    public static synchronized RequestQueue c() {
        if (queue == null) {
            queue = new RequestQueue();
        }
        return queue;
    }
}
