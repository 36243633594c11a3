/*
 * A standalone page: a title and an HTML body.
 */
package com.cyvatra.app.app.model;

/**
 * 单页内容（HTML）
 */
public class PageBean {

    public String title;
    public String content;
}
