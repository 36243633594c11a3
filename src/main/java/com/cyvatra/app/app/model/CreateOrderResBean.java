/*
 * Result of creating an order: the order id, the order number and the child flag that decides
 * whether payment follows.
 */
package com.cyvatra.app.app.model;

/**
 * 创建订单结果；child 为 0 时无需支付
 */
public class CreateOrderResBean {

    public int child;
    public String id;
    public String orderno;

    public int getChild() {
        return child;
    }

    public String getId() {
        return id;
    }

    public String getOrderno() {
        return orderno;
    }
}
