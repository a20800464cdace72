/*
 * Gson model of a riddle-page reply: a result code, plus a body holding the page number and two
 * lists of question/answer items. The fields have only getters, so Gson fills them by reflection,
 * and a missing key leaves a list null or an int at 0.
 */
package com.belroVio.libs.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 脑筋急转弯（showapi 1618-2）。contentlist 是一页题目，list 是同一页（详情页取第一条）
 */
public class BeainTeasersBean {

    private int showapi_res_code;
    private ShowapiResBodyBean showapi_res_body;

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        private int currentPage;
        private List<ContentlistBean> contentlist;
        private List<ContentlistBean> list;

        public int getCurrentPage() {
            return currentPage;
        }

        public List<ContentlistBean> getContentlist() {
            return contentlist;
        }

        public List<ContentlistBean> getList() {
            return list;
        }

        /**
         * Serializable, so a single item can travel in an Intent extra or a Bundle.
         */
        public static class ContentlistBean implements Serializable {

            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }

        }
    }
}
