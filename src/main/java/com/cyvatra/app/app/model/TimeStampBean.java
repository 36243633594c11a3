package com.cyvatra.app.app.model;

/**
 * 服务器时间戳：ID 为随机标识，Val 为毫秒时间
 */
public class TimeStampBean {

    public String ID;
    /**
     * Val is milliseconds as text. Parse it to a long, since the values exceed int range.
     */
    public String Val;
}
