/*
 * One topic entry with id, cover image URL, title and time.
 */
package com.cyvatra.app.app.model;

/**
 * 专题
 */
public class TopicBean {

    public int id;
    public String imgUrl;
    public String title;
    public String time;
}
