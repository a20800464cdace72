/*
 * City-list query that adds no parameters of its own, so getUrl builds base?key=K with only the
 * key.
 */
package com.eldabex.app.net.net;

import java.util.LinkedHashMap;

/**
 * 全部城市查询请求
 */
public class GetCityRequest extends BaseRequest {

    public GetCityRequest() {
    }

    /**
     * 实现对请求参数的HashMap填充
     */
    @Override
    protected LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        return params;
    }
}
