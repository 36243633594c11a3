package com.cyvatra.app.app.model;

/**
 * 区县（三级联动第三级）
 */
public class AreaBean {

    /**
     * id and name identify the district within its CityBean.
     */
    public int id;
    public String name;

    /** The options picker shows an item's toString(). */
    @Override
    public String toString() {
        return name;
    }
}
