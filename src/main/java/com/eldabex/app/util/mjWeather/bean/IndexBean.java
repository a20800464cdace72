/*
 * Response holder for the life-index endpoint. After a 0 code, getData().getLiveIndex() maps each
 * date string to that day's IndexListBean list, and it stays null if the response has none.
 */
package com.eldabex.app.util.mjWeather.bean;

import java.util.List;
import java.util.Map;

/**
 * 生活指数（aliweather/index）：liveIndex 以日期 yyyy-MM-dd 为键
 */
public class IndexBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private Map<String,List<IndexListBean>> liveIndex;

        public Map<String,List<IndexListBean>> getLiveIndex() {
            return liveIndex;
        }

    }
}
