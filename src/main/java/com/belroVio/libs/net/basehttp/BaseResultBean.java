/*
 * Gson-filled envelope for the app server's replies. HttpManager checks isSuccess and passes on
 * only data when it succeeds, or errcode and errmsg when it fails.
 */
package com.belroVio.libs.net.basehttp;

/**
 * 公司服务器的返回外壳：errcode 为 "0" 时成功，数据在 data 中
 */
public class BaseResultBean<T> {

    public static final String SUCCESS = "0";

    private String errcode;
    private String errmsg;
    private int time;
    private T data;

    /**
     * The comparison is on strings, so a null errcode, or one written as "00", counts as failure.
     */
    public boolean isSuccess() {
        return SUCCESS.equals(errcode);
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
