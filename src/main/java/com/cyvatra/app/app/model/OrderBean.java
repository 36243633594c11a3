/*
 * One points-mall order: the recipient and address, product picture and title, quantity, price,
 * points spent, remark and shipping state.
 */
package com.cyvatra.app.app.model;

/**
 * 积分商城订单；state 0 待发货，1 已发货，2 已签收
 */
public class OrderBean {

    public int id;
    public String orderNo;
    public int state;
    public String userName;
    public String phoneNum;
    public String address;
    public String zipCode;
    public String picUrl;
    public String title;
    public String time;
    public String remark;
    public String integral;
    public int num;
    public String price;
}
