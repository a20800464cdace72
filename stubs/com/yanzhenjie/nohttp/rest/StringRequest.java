/*
 * Stand-in for NoHttp's String request: a URL and a method.
 */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

public class StringRequest {

    final String url;
    final RequestMethod method;

    public StringRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }
}
