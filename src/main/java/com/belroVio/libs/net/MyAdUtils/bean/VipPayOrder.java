/*
 * Holds one read-only pay_info string taken from the order response.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

/**
 * 支付宝订单：pay_info 交给 PayTask.pay
 */
public class VipPayOrder {

    private String pay_info;

    public String getPay_info() {
        return pay_info;
    }
}
