/*
 * The logged-in user's profile, rebate figures, balances, referral count and status flags, as the
 * server sends them.
 */
package com.cyvatra.app.app.model;

/**
 * 用户信息；sex 0 保密，1 男，2 女；auditStateVal 1 为合伙人，3/4 审核中
 */
public class UserInfoBean {

    public String userName;
    /**
     * headImgUrl and headImg are two separate avatar fields.
     */
    public String headImgUrl;
    public String headImg;
    public String nickName;
    public int sex;
    public String mobileStr;
    public String code;
    public String dayRebate;
    public String monthRebate;
    public String unbalance;
    public String balance;
    public int referralsNum;
    public int auditStateVal;
    public int hasTbAuthorized;
}
