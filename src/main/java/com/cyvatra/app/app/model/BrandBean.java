/*
 * One brand: id, icon URL, display name and a remark.
 */
package com.cyvatra.app.app.model;

/**
 * 品牌
 */
public class BrandBean {

    public int id;
    public String iconUrl;
    public String name;
    public String remark;
}
