/*
 * One referred user: nickname, phone number, avatar URL and time.
 */
package com.cyvatra.app.app.model;

/**
 * 推广记录：推荐的用户
 */
public class PromotionBean {

    public String nickname;
    public String phoneNum;
    public String headImgUrl;
    public String time;
}
