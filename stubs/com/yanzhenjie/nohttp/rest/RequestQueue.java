/*
 * Stand-in for NoHttp's RequestQueue: a(what, request, listener) runs the request on a worker
 * thread through OkHttp (JVM proxy properties apply) and reports to the listener from there.
 */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestQueue {

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    @SuppressWarnings("unchecked")
    public void a(final int what, final StringRequest request, final b<String> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Listener callbacks run on the pool thread, whereas NoHttp delivers them on the
                // main thread.
                listener.onStart(what);
                try {
                    Request.Builder builder = new Request.Builder().url(request.url);
                    if (request.method == RequestMethod.POST) {
                        // POST always sends an empty body.
                        builder.post(RequestBody.create(null, new byte[0]));
                    }
                    Response response = client.newCall(builder.build()).execute();
                    try {
                        String body = response.body() == null ? null : response.body().string();
                        if (response.isSuccessful()) {
                            listener.onSucceed(what, new g<>(response.code(), body, null));
                        } else {
                            listener.onFailed(what, new g<>(response.code(), body, null));
                        }
                    } finally {
                        response.close();
                    }
                } catch (Exception e) {
                    listener.onFailed(what, new g<String>(-1, null, e));
                }
                listener.onFinish(what);
            }
        });
    }
}
