/*
 * Holds member data: the member type, the end time, a sign_data string and a list of plans as
 * PeizhiBean entries. Every field has a plain getter and setter, and there is no other logic.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

import java.util.List;

/**
 * 会员信息（Member/getInfo）。m_type：1 普通，2 月卡，3 年卡，4/5 VIP；m_end_time 毫秒
 */
public class MenberGetInfoBean {

    /**
     * Primitive, so it reads 0 when never set, which is outside the 1 to 5 range in the class
     * comment.
     */
    private int m_type;
    /**
     * A primitive long, so an end time that was never set reads 0.
     */
    private long m_end_time;
    private String sign_data;
    /**
     * Null until set; nothing here replaces it with an empty list.
     */
    private List<PeizhiBean> peizhi;

    public int getM_type() {
        return m_type;
    }

    public void setM_type(int m_type) {
        this.m_type = m_type;
    }

    public long getM_end_time() {
        return m_end_time;
    }

    public void setM_end_time(long m_end_time) {
        this.m_end_time = m_end_time;
    }

    public String getSign_data() {
        return sign_data;
    }

    public void setSign_data(String sign_data) {
        this.sign_data = sign_data;
    }

    public List<PeizhiBean> getPeizhi() {
        return peizhi;
    }

    public void setPeizhi(List<PeizhiBean> peizhi) {
        this.peizhi = peizhi;
    }

    /**
     * 一种套餐：type 2/3/4/5
     */
    public static class PeizhiBean {

        private int type;
        /**
         * Price and the day and count values are strings, so any arithmetic needs parsing by the
         * caller, which must also handle null or non-numeric text.
         */
        private String price;
        private String cycle_day;
        private String first_pay_price;
        private String get_free_day;
        private String max_pay_time;
        private String last_zengsong_day;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCycle_day() {
            return cycle_day;
        }

        public void setCycle_day(String cycle_day) {
            this.cycle_day = cycle_day;
        }

        public String getFirst_pay_price() {
            return first_pay_price;
        }

        public void setFirst_pay_price(String first_pay_price) {
            this.first_pay_price = first_pay_price;
        }

        public String getGet_free_day() {
            return get_free_day;
        }

        public void setGet_free_day(String get_free_day) {
            this.get_free_day = get_free_day;
        }

        public String getMax_pay_time() {
            return max_pay_time;
        }

        public void setMax_pay_time(String max_pay_time) {
            this.max_pay_time = max_pay_time;
        }

        public String getLast_zengsong_day() {
            return last_zengsong_day;
        }

        public void setLast_zengsong_day(String last_zengsong_day) {
            this.last_zengsong_day = last_zengsong_day;
        }

    }
}
