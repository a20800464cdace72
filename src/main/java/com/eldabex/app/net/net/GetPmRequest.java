/*
 * Sends the constructor's city as the single city parameter; getUrl then appends the key after it.
 */
package com.eldabex.app.net.net;

import java.util.LinkedHashMap;

public class GetPmRequest extends BaseRequest {

	private String city;


	public GetPmRequest(String city ) {
		this.city = city;
	}

	/**
	 * 实现对请求参数的HashMap填充
	 */
	@Override
	protected LinkedHashMap<String, String> getRequestParams() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("city",city);
		return params;
	}
}
