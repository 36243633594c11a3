package com.cyvatra.app.app.model;

/**
 * 消息；分类列表用 type 和 name，消息列表用 title、content 和 time
 */
public class MessageBean {

    /**
     * One class serves two lists. Fields unused by a list stay null or 0.
     */
    public int type;
    public String name;
    public String title;
    public String content;
    public String time;
}
