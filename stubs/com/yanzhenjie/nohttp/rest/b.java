/*
 * Stand-in for NoHttp's OnResponseListener (obfuscated name "b" as the app calls it).
 */
package com.yanzhenjie.nohttp.rest;

public interface b<T> {

    void onStart(int what);

    void onSucceed(int what, g<T> response);

    void onFailed(int what, g<T> response);

    void onFinish(int what);
}
