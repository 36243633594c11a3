/*
 * Single callback receiving search results as a list of ProductBean.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;

import java.util.List;

public interface SearchAllView{

    void showSearchResult(HttpRespond<List<ProductBean>> result);
}
