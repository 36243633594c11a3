/*
 * One article with title, time, read count and body, used for news and help pages.
 */
package com.cyvatra.app.app.model;

/**
 * 资讯文章（快报、帮助中心）
 */
public class InfoBean {

    public int id;
    public String title;
    public String time;
    /**
     * reading is a string, so it is shown exactly as the server sends it.
     */
    public String reading;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getReading() {
        return reading;
    }

    public String getContent() {
        return content;
    }
}
