package com.eldabex.app.util.mjWeather.bean;

import java.util.List;
import java.util.Map;

/**
 * 生活指数（aliweather/index）：liveIndex 以日期 yyyy-MM-dd 为键
 */
public class IndexBean {

    private int code;
    private String msg;
    private DataBean data;
    private RcBean rc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public RcBean getRc() {
        return rc;
    }

    public void setRc(RcBean rc) {
        this.rc = rc;
    }

    public static class DataBean {

        private CityBean city;
        private Map<String,List<IndexListBean>> liveIndex;

        public CityBean getCity() {
            return city;
        }

        public void setCity(CityBean city) {
            this.city = city;
        }

        public Map<String,List<IndexListBean>> getLiveIndex() {
            return liveIndex;
        }

        public void setLiveIndex(Map<String,List<IndexListBean>> liveIndex) {
            this.liveIndex = liveIndex;
        }

        public static class CityBean {

            private int cityId;
            private String counname;
            private String name;
            private String pname;
            private String secondaryname;
            private String timezone;
            private String ianatimezone;

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public String getCounname() {
                return counname;
            }

            public void setCounname(String counname) {
                this.counname = counname;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public String getSecondaryname() {
                return secondaryname;
            }

            public void setSecondaryname(String secondaryname) {
                this.secondaryname = secondaryname;
            }

            public String getTimezone() {
                return timezone;
            }

            public void setTimezone(String timezone) {
                this.timezone = timezone;
            }

            public String getIanatimezone() {
                return ianatimezone;
            }

            public void setIanatimezone(String ianatimezone) {
                this.ianatimezone = ianatimezone;
            }

        }

    }

    public static class RcBean {

        private int c;
        private String p;

        public int getC() {
            return c;
        }

        public void setC(int c) {
            this.c = c;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

    }
}
