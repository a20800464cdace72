package com.eldabex.app.net.net;

/**
 * 网络请求返回结果消息监听接口
 */
public interface ResponseListener<T> {

	/**
	 * 网络请求成功
	 */
	void onSuccess(String result);

	/**
	 * 网络访问失败
	 */
	void onFail();
}
