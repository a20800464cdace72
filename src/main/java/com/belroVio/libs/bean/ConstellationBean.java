/*
 * Horoscope response in three layers. ConstellationBean holds the result code, error text and
 * body. ShowapiResBodyBean holds the star plus one TomorrowBean per period. TomorrowBean holds the
 * ratings, lucky items and texts, and it is the shape used for every period. Code showing the week
 * reading calls getShowapi_res_body().getWeek() and then reads the same getters it would use for
 * tomorrow. Everything is read-only through getters.
 */
package com.belroVio.libs.bean;

/**
 * 星座运势（showapi）：day/tomorrow/week/month/year 同一结构
 */
public class ConstellationBean {

    /**
     * Check this value and showapi_res_error before reaching into the body, which is not
     * guaranteed to be set.
     */
    private int showapi_res_code;
    private String showapi_res_error;
    private ShowapiResBodyBean showapi_res_body;

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        private String star;
        /**
         * The five period fields are independent, and any of them may be null; check the one being
         * shown before reading it.
         */
        private TomorrowBean day;
        private TomorrowBean tomorrow;
        private TomorrowBean week;
        private TomorrowBean month;
        private TomorrowBean year;

        public String getStar() {
            return star;
        }

        public TomorrowBean getDay() {
            return day;
        }

        public TomorrowBean getTomorrow() {
            return tomorrow;
        }

        public TomorrowBean getWeek() {
            return week;
        }

        public TomorrowBean getMonth() {
            return month;
        }

        public TomorrowBean getYear() {
            return year;
        }

        public static class TomorrowBean {

            /**
             * Ratings, lucky values and times are all kept as strings. Any numeric use needs
             * parsing by the caller, who must also handle null or non-numeric text.
             */
            private String summary_star;
            private String love_star;
            private String money_star;
            private String work_star;
            private String lucky_time;
            private String lucky_num;
            private String lucky_color;
            private String lucky_direction;
            private String grxz;
            private String general_txt;
            private String love_txt;
            private String money_txt;
            private String work_txt;
            private String time;

            public String getSummary_star() {
                return summary_star;
            }

            public String getLove_star() {
                return love_star;
            }

            public String getMoney_star() {
                return money_star;
            }

            public String getWork_star() {
                return work_star;
            }

            public String getLucky_time() {
                return lucky_time;
            }

            public String getLucky_num() {
                return lucky_num;
            }

            public String getLucky_color() {
                return lucky_color;
            }

            public String getLucky_direction() {
                return lucky_direction;
            }

            public String getGrxz() {
                return grxz;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public String getWork_txt() {
                return work_txt;
            }

            public String getTime() {
                return time;
            }

        }
    }
}
