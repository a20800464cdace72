/*
 * Response holder for the hourly forecast endpoint. After a 0 code, data.hourly lists entries with
 * hour, temp and condition as strings; any part missing from the response stays null.
 */
package com.eldabex.app.util.mjWeather.bean;

import java.util.List;

/**
 * 24小时预报（aliweather/forecast24hours）
 */
public class Forecast24hoursBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<HourlyBean> hourly;

        public List<HourlyBean> getHourly() {
            return hourly;
        }

        public static class HourlyBean {

            private String hour;
            private String temp;
            /**
             * Can be passed to WeatherMjUtils.getImg to pick the icon for this hour.
             */
            private String condition;

            public String getHour() {
                return hour;
            }

            public String getTemp() {
                return temp;
            }

            public String getCondition() {
                return condition;
            }

        }
    }
}
