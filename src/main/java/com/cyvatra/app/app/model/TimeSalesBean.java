/*
 * One limited-time sale session: its id, time and whether it is over, all strings.
 */
package com.cyvatra.app.app.model;

/**
 * 限时购场次
 */
public class TimeSalesBean {

    public String cid;
    public String time;
    public String isover;
}
