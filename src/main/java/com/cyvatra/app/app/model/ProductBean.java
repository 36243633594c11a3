/*
 * One Taobao product with image, title, sales volume, final prices, coupon fields, click links and
 * points. The field and getter names use snake_case.
 */
package com.cyvatra.app.app.model;

/**
 * 淘宝商品；ishui 为 0 表示无券
 */
public class ProductBean {

    public String num_iid;
    public String pict_url;
    public String title;
    public int volume;
    /**
     * When ishui is 0 there is no coupon; quan and youhui are the coupon-related values kept next
     * to it.
     */
    public int ishui;
    /**
     * Two final-price strings, one plain and one with a _wap suffix, are both kept as text.
     */
    public String zk_final_price;
    public String zk_final_price_wap;
    public String youhui;
    public int quan;
    public String click_url;
    public String coupon_click_url;
    /**
     * jifen is a double, unlike the string prices, so it can be used in arithmetic directly.
     */
    public double jifen;

    public String getNum_iid() {
        return num_iid;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getTitle() {
        return title;
    }

    public int getVolume() {
        return volume;
    }

    public int getIshui() {
        return ishui;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getZk_final_price_wap() {
        return zk_final_price_wap;
    }

    public String getYouhui() {
        return youhui;
    }

    public int getQuan() {
        return quan;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public double getJifen() {
        return jifen;
    }
}
