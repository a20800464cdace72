/*
 * Holds one response as plain mutable objects: an int code and String msg at the top, a DataBean
 * carrying a CityBean and an AqiBean, and an RcBean alongside. Every accessor only stores or
 * returns its field, with no checks, copying or conversion, so whatever a caller sets is exactly
 * what later readers see. Unset object fields stay null and unset ints stay 0, so a reader walking
 * getData().getCity() must null-check each level.
 */
package com.eldabex.app.util.mjWeather.bean;

/**
 * @describe API接口（城市与空气质量）的数据实体对象
 */

public class ApiBean {

    /**
     * Defaults to 0 when never set, so a 0 here cannot be told apart from a missing value.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; getData then returns null, and any chained call on it throws
     * NullPointerException.
     */
    private DataBean data;
    private RcBean rc;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public RcBean getRc() {
        return rc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Accepts null; like every setter here, it overwrites the field without merging or validation.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRc(RcBean rc) {
        this.rc = rc;
    }

    /**
     * Groups the city and air-quality parts; either may be null on its own, since each has its own
     * setter.
     */
    public static class DataBean {

        private CityBean city;
        private AqiBean aqi;

        public CityBean getCity() {
            return city;
        }

        public AqiBean getAqi() {
            return aqi;
        }

        public void setCity(CityBean city) {
            this.city = city;
        }

        public void setAqi(AqiBean aqi) {
            this.aqi = aqi;
        }

        /**
         * City record with a numeric id and six String fields. Its field set matches
         * ShortforecastBean.DataBean.CityBean, but the two are separate types, so a value from one
         * cannot be assigned to the other without copying field by field.
         */
        public static class CityBean {

            /**
             * An int, so an absent id reads as 0.
             */
            private int cityId;
            private String pname;
            private String name;
            private String counname;
            private String secondaryname;
            /**
             * Both time-zone strings are stored independently; nothing here checks that they
             * agree.
             */
            private String timezone;
            private String ianatimezone;

            public int getCityId() {
                return cityId;
            }

            public String getPname() {
                return pname;
            }

            public String getName() {
                return name;
            }

            public String getCounname() {
                return counname;
            }

            public String getSecondaryname() {
                return secondaryname;
            }

            public String getTimezone() {
                return timezone;
            }

            public String getIanatimezone() {
                return ianatimezone;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCounname(String counname) {
                this.counname = counname;
            }

            public void setSecondaryname(String secondaryname) {
                this.secondaryname = secondaryname;
            }

            public void setTimezone(String timezone) {
                this.timezone = timezone;
            }

            public void setIanatimezone(String ianatimezone) {
                this.ianatimezone = ianatimezone;
            }
        }

        /**
         * Every reading is a String, including the numeric-looking ones. Callers must parse before
         * comparing or doing arithmetic, and must handle null or non-numeric text themselves.
         */
        public static class AqiBean {

            private String cityName;
            /**
             * Kept as raw text; no date format is parsed or enforced here.
             */
            private String pubtime;
            private String rank;
            private String value;
            private String pm25;
            private String pm10;
            private String so2;
            private String no2;
            private String o3;
            private String co;
            /**
             * The six fields ending in C are separate strings from their unsuffixed counterparts
             * above, so setting pm25 leaves pm25C untouched and vice versa.
             */
            private String pm25C;
            private String pm10C;
            private String so2C;
            private String no2C;
            private String o3C;
            private String coC;

            public String getCityName() {
                return cityName;
            }

            public String getPubtime() {
                return pubtime;
            }

            public String getRank() {
                return rank;
            }

            public String getValue() {
                return value;
            }

            public String getPm25() {
                return pm25;
            }

            public String getPm10() {
                return pm10;
            }

            public String getSo2() {
                return so2;
            }

            public String getNo2() {
                return no2;
            }

            public String getO3() {
                return o3;
            }

            public String getCo() {
                return co;
            }

            public String getPm25C() {
                return pm25C;
            }

            public String getPm10C() {
                return pm10C;
            }

            public String getSo2C() {
                return so2C;
            }

            public String getNo2C() {
                return no2C;
            }

            public String getO3C() {
                return o3C;
            }

            public String getCoC() {
                return coC;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setPubtime(String pubtime) {
                this.pubtime = pubtime;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setPm25(String pm25) {
                this.pm25 = pm25;
            }

            public void setPm10(String pm10) {
                this.pm10 = pm10;
            }

            public void setSo2(String so2) {
                this.so2 = so2;
            }

            public void setNo2(String no2) {
                this.no2 = no2;
            }

            public void setO3(String o3) {
                this.o3 = o3;
            }

            public void setCo(String co) {
                this.co = co;
            }

            public void setPm25C(String pm25C) {
                this.pm25C = pm25C;
            }

            public void setPm10C(String pm10C) {
                this.pm10C = pm10C;
            }

            public void setSo2C(String so2C) {
                this.so2C = so2C;
            }

            public void setNo2C(String no2C) {
                this.no2C = no2C;
            }

            public void setO3C(String o3C) {
                this.o3C = o3C;
            }

            public void setCoC(String coC) {
                this.coC = coC;
            }
        }
    }

    /**
     * Holds an int c and a String p. The same shape recurs in ShortforecastBean.RcBean, yet the
     * two classes are distinct types.
     */
    public static class RcBean {

        private int c;
        private String p;

        public int getC() {
            return c;
        }

        public String getP() {
            return p;
        }

        public void setC(int c) {
            this.c = c;
        }

        public void setP(String p) {
            this.p = p;
        }
    }
}
