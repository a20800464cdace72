/*
 * Calendar query whose constructor date is sent as the single date parameter, ahead of the key
 * that getUrl appends.
 */
package com.eldabex.app.net.net;

import java.util.LinkedHashMap;

/**
 * 黄历查询请求
 */
public class GetCalenderRequest extends BaseRequest {

	private String date;


	public GetCalenderRequest(String date) {
		this.date = date;
	}

	/**
	 * 实现对请求参数的HashMap填充
	 */
	@Override
	protected LinkedHashMap<String, String> getRequestParams() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("date",date);
		return params;
	}
}
