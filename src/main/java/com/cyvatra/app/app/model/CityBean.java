package com.cyvatra.app.app.model;

import java.util.List;

/**
 * 城市（三级联动第二级）
 */
public class CityBean {

    public int id;
    public String name;
    /**
     * areaBeans are this city's districts, the third level of the picker.
     */
    public List<AreaBean> areaBeans;

    /** The options picker shows an item's toString(). */
    @Override
    public String toString() {
        return name;
    }
}
