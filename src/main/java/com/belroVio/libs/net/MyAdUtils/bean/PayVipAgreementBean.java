/*
 * Holds one pay_info string from the response, readable only through its getter.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 自动续费签约：pay_info 为 https://openapi.alipay.com/gateway.do?... 的签约链接
 */
public class PayVipAgreementBean {

    private String pay_info;

    public String getPay_info() {
        return pay_info;
    }
}
