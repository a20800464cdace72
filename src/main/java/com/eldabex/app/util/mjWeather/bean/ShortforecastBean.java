/*
 * Holds a short-term forecast response as plain mutable objects: a top-level code, msg and rc, and
 * a DataBean that carries an SfcBean plus a CityBean. The SfcBean nests a ConfirmInfoBean and a
 * list of PercentBean entries, so reading one entry means walking
 * getData().getSfc().getPercent().get(i), and each step can be null until its setter runs.
 * Accessors only store and return fields; nothing parses, validates or derives values, and
 * flag-like fields stay plain ints.
 */
package com.eldabex.app.util.mjWeather.bean;

import java.util.List;

/**
 * @describe 短时预报天气(短时降雨、短时降水)数据实体
 */

public class ShortforecastBean {

    /**
     * Defaults to 0 when unset, so 0 is ambiguous between a real code and an absent one.
     */
    private int code;
    private String msg;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Replaces the whole DataBean reference; the previous sfc and city are not merged in.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRc(RcBean rc) {
        this.rc = rc;
    }

    /**
     * Either part may be null on its own, since sfc and city are set independently.
     */
    public static class DataBean {

        private SfcBean sfc;
        private CityBean city;

        public SfcBean getSfc() {
            return sfc;
        }

        public CityBean getCity() {
            return city;
        }

        public void setSfc(SfcBean sfc) {
            this.sfc = sfc;
        }

        public void setCity(CityBean city) {
            this.city = city;
        }

        /**
         * Rain data for one response; its ints default to 0 and its objects and Strings to null
         * until set.
         */
        public static class SfcBean {

            private int rain;
            /**
             * isCorrect and isFeedback are ints rather than booleans, so any int value is stored
             * as given and callers decide what a nonzero value means.
             */
            private int isCorrect;
            private int isFeedback;
            private ConfirmInfoBean confirmInfo;
            /**
             * A long that holds whatever number was set; no unit or time zone is applied here.
             */
            private long timestamp;
            private String banner;
            /**
             * Stored as a bare int code, with no lookup or range check in this class.
             */
            private int sfCondition;
            private String notice;
            /**
             * An int with no unit conversion applied here.
             */
            private int rainLastTime;
            /**
             * setPercent keeps the caller's list reference and getPercent hands back that same
             * list, so changes made through either side are visible to both; null stays null
             * rather than becoming an empty list.
             */
            private List<PercentBean> percent;

            public int getRain() {
                return rain;
            }

            public int getIsCorrect() {
                return isCorrect;
            }

            public int getIsFeedback() {
                return isFeedback;
            }

            public ConfirmInfoBean getConfirmInfo() {
                return confirmInfo;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getBanner() {
                return banner;
            }

            public int getSfCondition() {
                return sfCondition;
            }

            public String getNotice() {
                return notice;
            }

            public int getRainLastTime() {
                return rainLastTime;
            }

            public List<PercentBean> getPercent() {
                return percent;
            }

            public void setRain(int rain) {
                this.rain = rain;
            }

            public void setIsCorrect(int isCorrect) {
                this.isCorrect = isCorrect;
            }

            public void setIsFeedback(int isFeedback) {
                this.isFeedback = isFeedback;
            }

            public void setConfirmInfo(ConfirmInfoBean confirmInfo) {
                this.confirmInfo = confirmInfo;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public void setSfCondition(int sfCondition) {
                this.sfCondition = sfCondition;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public void setRainLastTime(int rainLastTime) {
                this.rainLastTime = rainLastTime;
            }

            public void setPercent(List<PercentBean> percent) {
                this.percent = percent;
            }

            /**
             * Confirmation detail; the accessor names keep the comfirm spelling, so code calling
             * them must use it exactly as written.
             */
            public static class ConfirmInfoBean {

                /**
                 * An int flag; 0 is also its value when never set.
                 */
                private int isConfirm;
                /**
                 * 置信图标
                 */

                private int comfirmIcon;
                /**
                 *  置信描述
                 */

                private String comfirmIconDesc;

                public int getIsConfirm() {
                    return isConfirm;
                }

                public void setIsConfirm(int isConfirm) {
                    this.isConfirm = isConfirm;
                }

                public int getComfirmIcon() {
                    return comfirmIcon;
                }

                public void setComfirmIcon(int comfirmIcon) {
                    this.comfirmIcon = comfirmIcon;
                }

                public String getComfirmIconDesc() {
                    return comfirmIconDesc;
                }

                public void setComfirmIconDesc(String comfirmIconDesc) {
                    this.comfirmIconDesc = comfirmIconDesc;
                }
            }

            /**
             * One entry of the percent list: a double percent, dbz and icon ints, and a desc
             * String, each set independently.
             */
            public static class PercentBean {

                /**
                 * A double, so fractional values survive; the class does not limit its range.
                 */
                private double percent;
                private int dbz;
                private int icon;
                private String desc;

                public double getPercent() {
                    return percent;
                }

                public int getDbz() {
                    return dbz;
                }

                public int getIcon() {
                    return icon;
                }

                public String getDesc() {
                    return desc;
                }

                public void setPercent(double percent) {
                    this.percent = percent;
                }

                public void setDbz(int dbz) {
                    this.dbz = dbz;
                }

                public void setIcon(int icon) {
                    this.icon = icon;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }
        }

        /**
         * Same seven fields as ApiBean.DataBean.CityBean in a different declaration order. The
         * types are unrelated, so converting between them means copying each field.
         */
        public static class CityBean {

            private String pname;
            private String secondaryname;
            private int cityId;
            private String name;
            private String ianatimezone;
            private String timezone;
            private String counname;

            public String getPname() {
                return pname;
            }

            public String getSecondaryname() {
                return secondaryname;
            }

            public int getCityId() {
                return cityId;
            }

            public String getName() {
                return name;
            }

            public String getIanatimezone() {
                return ianatimezone;
            }

            public String getTimezone() {
                return timezone;
            }

            public String getCounname() {
                return counname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setSecondaryname(String secondaryname) {
                this.secondaryname = secondaryname;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIanatimezone(String ianatimezone) {
                this.ianatimezone = ianatimezone;
            }

            public void setTimezone(String timezone) {
                this.timezone = timezone;
            }

            public void setCounname(String counname) {
                this.counname = counname;
            }
        }
    }

    /**
     * Same int c and String p pair as ApiBean.RcBean, but a separate class.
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
