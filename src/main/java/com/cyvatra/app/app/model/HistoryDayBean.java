/*
 * Groups the products viewed on one date for the browsing history.
 */
package com.cyvatra.app.app.model;

import java.util.List;

/**
 * 一天的浏览足迹
 */
public class HistoryDayBean {

    public String date;
    public List<ProductBean> list;
}
