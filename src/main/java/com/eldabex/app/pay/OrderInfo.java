/*
 * Serializable set of public payment order fields: user, product, amounts, trade number,
 * description and an integer type, with no validation.
 */
package com.eldabex.app.pay;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    public String userid;
    public String productname;
    public String productid;
    public double amount;
    public double totalamount;
    public String outtradeno;
    public String desccontext;
    public int type;
}
