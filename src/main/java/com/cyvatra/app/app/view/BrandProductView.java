/*
 * Single callback receiving a brand's products wrapped in an HttpRespond.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.BrandProductsBean;
import com.cyvatra.app.app.model.HttpRespond;

public interface BrandProductView{

    void showBrandProducts(HttpRespond<BrandProductsBean> result);
}
