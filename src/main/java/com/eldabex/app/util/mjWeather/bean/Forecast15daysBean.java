/*
 * Response holder for the daily forecast endpoint. After a 0 code, data.city names the place and
 * data.forecast lists the days in order. All values are strings, and any part missing from the
 * response stays null.
 */
package com.eldabex.app.util.mjWeather.bean;

import java.util.List;

/**
 * 15天预报（aliweather/forecast15days）：从昨天起，下标 1 为今天；predictDate 为 yyyy-MM-dd
 */
public class Forecast15daysBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CityBean city;
        /**
         * Today is index 1, so a caller showing today must first check that the list has at least
         * two entries.
         */
        private List<ForecastBean> forecast;

        public CityBean getCity() {
            return city;
        }

        public List<ForecastBean> getForecast() {
            return forecast;
        }

        /**
         * This nested CityBean is a different type from com.eldabex.app.entities.CityBean, which
         * CityInfoStore saves; imports must pick the right one.
         */
        public static class CityBean {

            private String name;
            private String pname;
            private String secondaryname;

            public String getName() {
                return name;
            }

            public String getPname() {
                return pname;
            }

            public String getSecondaryname() {
                return secondaryname;
            }

        }

        public static class ForecastBean {

            private String predictDate;
            /**
             * Day and night conditions are separate strings, and each can be passed to
             * WeatherMjUtils.getImg to get its icon. The temperatures are also strings.
             */
            private String conditionDay;
            private String conditionNight;
            private String tempDay;
            private String tempNight;

            public String getPredictDate() {
                return predictDate;
            }

            public String getConditionDay() {
                return conditionDay;
            }

            public String getConditionNight() {
                return conditionNight;
            }

            public String getTempDay() {
                return tempDay;
            }

            public String getTempNight() {
                return tempNight;
            }

        }
    }
}
