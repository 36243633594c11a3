/*
 * Single callback receiving the list of brands wrapped in an HttpRespond.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.BrandBean;
import com.cyvatra.app.app.model.HttpRespond;

import java.util.List;

public interface BrandsView{

    void showBrandList(HttpRespond<List<BrandBean>> result);
}
