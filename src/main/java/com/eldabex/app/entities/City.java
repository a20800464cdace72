/*
 * Wraps the city list of a weather city-lookup answer; only the result array is mapped.
 */
package com.eldabex.app.entities;

import java.util.List;

/**
 * juhe weather/citys: {resultcode, reason, result:[CityBean], error_code}
 */
public class City {
    private List<CityBean> result;

    public List<CityBean> getResult() {
        return result;
    }
}
