package com.cyvatra.app.app.model;

import java.util.List;

/**
 * 省份（三级联动第一级）
 */
public class ProvinceBean {

    public int id;
    public String name;
    /**
     * cityBeans is the second level, and each city holds its own districts.
     */
    public List<CityBean> cityBeans;

    /** The options picker shows an item's toString(). */
    @Override
    public String toString() {
        return name;
    }
}
