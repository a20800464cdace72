/*
 * Reports whether a submission succeeded or failed, carrying no data either way.
 */
package com.eldabex.app.callback;

/**
 * 提交结果
 */
public interface ResultCallback {

    void onSuccess();

    void onFailure();
}
