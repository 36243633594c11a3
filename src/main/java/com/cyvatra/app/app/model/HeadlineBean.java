/*
 * One home-page headline, title only.
 */
package com.cyvatra.app.app.model;

/**
 * 首页快报头条
 */
public class HeadlineBean {

    public String title;
}
