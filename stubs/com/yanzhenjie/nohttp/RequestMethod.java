/*
 * Stand-in for NoHttp (com.yanzhenjie.nohttp): the request method of a request.
 */
package com.yanzhenjie.nohttp;

/**
 * Only GET and POST, unlike NoHttp.
 */
public enum RequestMethod {
    GET, POST
}
