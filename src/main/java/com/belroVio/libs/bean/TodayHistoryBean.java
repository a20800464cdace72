/*
 * Nested holder for an on-this-day response. ListBean carries one event as year, month, day, title
 * and content, all strings with getters only. The outer classes add no fields of their own.
 */
package com.belroVio.libs.bean;

/**
 * 历史上的今天（showapi）
 */
public class TodayHistoryBean {

    public static class ShowapiResBodyBean {

        public static class ListBean {

            private String year;
            private String month;
            private String day;
            private String title;
            private String content;

            public String getYear() {
                return year;
            }

            public String getMonth() {
                return month;
            }

            public String getDay() {
                return day;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

        }
    }
}
