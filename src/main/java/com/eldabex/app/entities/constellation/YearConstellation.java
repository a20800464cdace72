/*
 * Groups a yearly fortune: a Mima summary, line lists for love, career and finance, and one
 * lucky-stone text. Every getter returns the stored field itself, so a returned list is the live
 * one and changes made through it show up in this object.
 */
package com.eldabex.app.entities.constellation;

import java.util.List;

/**
 * Answer type of ApiService.getConstellationYear, read by YearConstellationFragment. Unset fields
 * read null.
 */
public class YearConstellation extends RootConstellation {
    private Mima mima;
    private List<String> love;
    private List<String> career;
    private List<String> finance;
    private String luckeyStone;

    public Mima getMima() {
        return mima;
    }

    public List<String> getLove() {
        return love;
    }

    public List<String> getCareer() {
        return career;
    }

    public List<String> getFinance() {
        return finance;
    }

    public String getLuckeyStone() {
        return luckeyStone;
    }

    /**
     * 年度密码：一句概述和说明
     */
    public static class Mima {
        /**
         * Holds the one-line summary. text holds its explanation as separate lines.
         */
        private String info;
        private List<String> text;

        public String getInfo() {
            return info;
        }

        public List<String> getText() {
            return text;
        }
    }
}
