package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;

import java.util.List;

/**
 * showProductList fills the first page; showMoreProducts carries a further page of the same list.
 */
public interface CommonView{

    void showProductList(HttpRespond<List<ProductBean>> result);
    void showMoreProducts(HttpRespond<List<ProductBean>> result);
}
