package com.belroVio.libs.bean;

/**
 * 星座运势（showapi）：day/tomorrow/week/month/year 同一结构
 */
public class ConstellationBean {

    private int showapi_res_code;
    private String showapi_res_error;
    private ShowapiResBodyBean showapi_res_body;

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        private int ret_code;
        private String star;
        private TomorrowBean day;
        private TomorrowBean tomorrow;
        private TomorrowBean week;
        private TomorrowBean month;
        private TomorrowBean year;

        public int getRet_code() {
            return ret_code;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public TomorrowBean getDay() {
            return day;
        }

        public void setDay(TomorrowBean day) {
            this.day = day;
        }

        public TomorrowBean getTomorrow() {
            return tomorrow;
        }

        public void setTomorrow(TomorrowBean tomorrow) {
            this.tomorrow = tomorrow;
        }

        public TomorrowBean getWeek() {
            return week;
        }

        public void setWeek(TomorrowBean week) {
            this.week = week;
        }

        public TomorrowBean getMonth() {
            return month;
        }

        public void setMonth(TomorrowBean month) {
            this.month = month;
        }

        public TomorrowBean getYear() {
            return year;
        }

        public void setYear(TomorrowBean year) {
            this.year = year;
        }

        public static class TomorrowBean {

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
            private String day_notice;
            private String time;

            public String getSummary_star() {
                return summary_star;
            }

            public void setSummary_star(String summary_star) {
                this.summary_star = summary_star;
            }

            public String getLove_star() {
                return love_star;
            }

            public void setLove_star(String love_star) {
                this.love_star = love_star;
            }

            public String getMoney_star() {
                return money_star;
            }

            public void setMoney_star(String money_star) {
                this.money_star = money_star;
            }

            public String getWork_star() {
                return work_star;
            }

            public void setWork_star(String work_star) {
                this.work_star = work_star;
            }

            public String getLucky_time() {
                return lucky_time;
            }

            public void setLucky_time(String lucky_time) {
                this.lucky_time = lucky_time;
            }

            public String getLucky_num() {
                return lucky_num;
            }

            public void setLucky_num(String lucky_num) {
                this.lucky_num = lucky_num;
            }

            public String getLucky_color() {
                return lucky_color;
            }

            public void setLucky_color(String lucky_color) {
                this.lucky_color = lucky_color;
            }

            public String getLucky_direction() {
                return lucky_direction;
            }

            public void setLucky_direction(String lucky_direction) {
                this.lucky_direction = lucky_direction;
            }

            public String getGrxz() {
                return grxz;
            }

            public void setGrxz(String grxz) {
                this.grxz = grxz;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            public String getWork_txt() {
                return work_txt;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }

            public String getDay_notice() {
                return day_notice;
            }

            public void setDay_notice(String day_notice) {
                this.day_notice = day_notice;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

        }
    }
}
