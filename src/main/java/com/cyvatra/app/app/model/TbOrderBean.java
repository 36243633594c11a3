/*
 * One Taobao rebate order: number, state text, product, price, payment and the user's points.
 */
package com.cyvatra.app.app.model;

/**
 * 淘宝返利订单
 */
public class TbOrderBean {

    public int id;
    public String orderNo;
    public String stateText;
    public int userIntegral;
    public double payment;
    public String productName;
    public double price;
    public String picUrl;
}
