/*
 * A brand together with one page of its products.
 */
package com.cyvatra.app.app.model;

import java.util.List;

/**
 * 品牌商品：品牌信息加一页商品
 */
public class BrandProductsBean {

    public BrandBean brand;
    public List<ProductBean> list;
}
