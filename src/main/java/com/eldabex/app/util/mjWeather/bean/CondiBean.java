/*
 * Response holder for the current-conditions endpoint. After a 0 code, getData().getCondition()
 * gives the readings, which stay null unless the parser filled them.
 */
package com.eldabex.app.util.mjWeather.bean;

/**
 * 实况天气（aliweather/condition）：updatetime 为 yyyy-MM-dd HH:mm:ss
 */
public class CondiBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ConditionBean condition;

        public ConditionBean getCondition() {
            return condition;
        }

        public static class ConditionBean {

            /**
             * Every reading is kept as the raw string, so temperature, humidity and wind speed
             * must be parsed before they can be compared or used in arithmetic.
             */
            private String temp;
            private String humidity;
            private String windDir;
            private String windSpeed;
            private String updatetime;

            public String getTemp() {
                return temp;
            }

            public String getHumidity() {
                return humidity;
            }

            public String getWindDir() {
                return windDir;
            }

            public String getWindSpeed() {
                return windSpeed;
            }

            public String getUpdatetime() {
                return updatetime;
            }

        }
    }
}
