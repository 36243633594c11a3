/*
 * One rebate record: amount, state, time, the related user and order, and a description. amount
 * and price are doubles.
 */
package com.cyvatra.app.app.model;

/**
 * 返利记录；type 为 5 表示奖励
 */
public class RebateBean {

    public int id;
    public int type;
    public String state;
    public double amount;
    public String time;
    public String nickname;
    public String phoneNum;
    public String orderName;
    public String picUrl;
    public double price;
    public String des;
}
