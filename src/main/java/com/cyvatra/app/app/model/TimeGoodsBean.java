/*
 * One product in a limited-time sale, with picture, title, list price and final price, all strings
 * with getters.
 */
package com.cyvatra.app.app.model;

/**
 * 限时购商品
 */
public class TimeGoodsBean {

    public String pic_url;
    public String title;
    /**
     * reserve_price and zk_final_price are both strings, so showing a discount needs both parsed.
     */
    public String reserve_price;
    public String zk_final_price;

    public String getPic_url() {
        return pic_url;
    }

    public String getTitle() {
        return title;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }
}
