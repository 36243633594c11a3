/*
 * Full detail of one points-mall item, including stock, gallery images, main image and body
 * content. It is Serializable so it can be passed to another screen inside an Intent or Bundle.
 */
package com.cyvatra.app.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * 积分商城商品详情
 */
public class IntegralGoodsInfoBean implements Serializable {

    public String ID;
    public String name;
    public String price;
    public String point;
    /**
     * goodsNumber, times and orders are ints, while price and point stay strings as received.
     */
    public int goodsNumber;
    public int times;
    public int orders;
    /**
     * multiPic holds a list of image URLs, and mainPic holds a single one.
     */
    public List<String> multiPic;
    public String mainPic;
    public String content;

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPoint() {
        return point;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public int getTimes() {
        return times;
    }

    public int getOrders() {
        return orders;
    }

    public List<String> getMultiPic() {
        return multiPic;
    }

    public String getMainPic() {
        return mainPic;
    }

    public String getContent() {
        return content;
    }
}
