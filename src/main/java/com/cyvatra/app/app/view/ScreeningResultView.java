/*
 * Single callback receiving the screening result products as a list of ProductBean.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;

import java.util.List;

public interface ScreeningResultView{

    void showProductList(HttpRespond<List<ProductBean>> result);
}
