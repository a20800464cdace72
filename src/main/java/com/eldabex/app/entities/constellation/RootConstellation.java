/*
 * Bundles four values, resultcode, error_code, date and name, behind getters and setters; unlike
 * the other constellation types here it does not extend BaseConstellation.
 */
package com.eldabex.app.entities.constellation;

public class RootConstellation {
    private String resultcode;
    /**
     * Reads as 0 until setError_code is called; the three String fields start as null.
     */
    private int error_code;
    private String date;
    private String name;

    public String getDate() {
        return date;
    }

    public int getError_code() {
        return error_code;
    }

    public String getName() {
        return name;
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }
}
