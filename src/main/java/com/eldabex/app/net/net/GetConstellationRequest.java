/*
 * Carries the two query parameters of a constellation fortune lookup into BaseRequest through
 * getRequestParams.
 */
package com.eldabex.app.net.net;

import java.util.LinkedHashMap;

/**
 * 星座运势查询请求
 */
public class GetConstellationRequest extends BaseRequest {

	private String consName;
	private String type;

	public GetConstellationRequest(String consName, String type) {
		this.consName = consName;
		this.type = type;
	}

	/**
	 * 实现对请求参数的HashMap填充
	 */
	@Override
	protected LinkedHashMap<String, String> getRequestParams() {
		// LinkedHashMap keeps insertion order, so consName is always put before type. Null values
		// are stored as they are.
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("consName", consName);
		params.put("type", type);
		return params;
	}
}
