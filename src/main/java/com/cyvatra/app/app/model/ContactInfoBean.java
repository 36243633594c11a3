package com.cyvatra.app.app.model;

/**
 * 联系方式（注册页请求，结果未使用）
 */
public class ContactInfoBean {
}
