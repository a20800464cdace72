/*
 * Weather query that sends cityname and then format from the constructor, followed by the key that
 * getUrl appends, e.g. cityname=abc&format=2&key=K.
 */
package com.eldabex.app.net.net;

import java.util.LinkedHashMap;

/**
 * 普通天气查询请求
 */
public class GetDataRequest extends BaseRequest {

	private String cityname;
	private String format;

	public GetDataRequest(String cityname, String format) {
		this.cityname = cityname;
		this.format = format;
	}

	/**
	 * 实现对请求参数的HashMap填充
	 */
	@Override
	protected LinkedHashMap<String, String> getRequestParams() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("cityname", cityname);
		params.put("format", format);
		return params;
	}
}
