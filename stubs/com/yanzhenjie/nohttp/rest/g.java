/*
 * Stand-in for NoHttp's Response (obfuscated name "g" as the app calls it): b() is the result.
 */
package com.yanzhenjie.nohttp.rest;

public class g<T> {

    private final int code;
    private final T result;
    private final Exception exception;

    g(int code, T result, Exception exception) {
        this.code = code;
        this.result = result;
        this.exception = exception;
    }

    public T b() {
        return result;
    }

    public int responseCode() {
        return code;
    }

    public Exception getException() {
        return exception;
    }
}
