/*
 * Holds only the address of a captcha image.
 */
package com.cyvatra.app.app.model;

/**
 * 图形验证码地址
 */
public class CaptChaBean {

    public String captchaUrl;
}
