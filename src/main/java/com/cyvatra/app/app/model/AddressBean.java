/*
 * One shipping address with its province, city and district ids; it is Serializable so it can be
 * carried in an Intent or Bundle.
 */
package com.cyvatra.app.app.model;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressBean implements Serializable {

    public int id;
    public String name;
    public String phoneNum;
    public String addressText;
    public String zipCode;
    public int isDefault;
    public int provinceId;
    public int cityId;
    public int areaId;
}
