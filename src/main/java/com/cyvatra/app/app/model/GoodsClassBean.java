/*
 * One goods category name with icon URLs for its selected and normal states.
 */
package com.cyvatra.app.app.model;

/**
 * 商品分类图标（选中/未选中）
 */
public class GoodsClassBean {

    public String name;
    public String selectedIcUrl;
    public String normalIcUrl;
}
