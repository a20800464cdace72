/*
 * Response holder for the alert endpoint. MjListener reads code, and only 0 lets the bean reach
 * the view; data.alert then holds the alert entries, each with name, level, type, title and
 * content strings. Nothing in these classes assigns the fields, so every getter returns null
 * unless the parser filled it.
 */
package com.eldabex.app.util.mjWeather.bean;

import java.util.List;

/**
 * 天气预警（aliweather/alert）：level 为 红色/橙色/黄色/蓝色/白色
 */
public class AlertBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AlertDataBean> alert;

        public List<AlertDataBean> getAlert() {
            return alert;
        }

        public static class AlertDataBean {

            private String name;
            private String level;
            private String type;
            private String title;
            private String content;

            public String getName() {
                return name;
            }

            public String getLevel() {
                return level;
            }

            public String getType() {
                return type;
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
