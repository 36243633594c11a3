/*
 * One item in the points-mall list: id, picture, name, order count, price and points cost, with
 * getters.
 */
package com.cyvatra.app.app.model;

/**
 * 积分商城商品（列表）
 */
public class IntegralGoodsBean {

    public String ID;
    public String pic;
    public String name;
    public int orders;
    /**
     * price and point are strings, so any arithmetic on them needs parsing first.
     */
    public String price;
    public String point;

    public String getID() {
        return ID;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public int getOrders() {
        return orders;
    }

    public String getPrice() {
        return price;
    }

    public String getPoint() {
        return point;
    }
}
