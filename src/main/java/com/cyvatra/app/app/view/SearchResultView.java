/*
 * Single callback receiving the result list as ProductBean entries.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;

import java.util.List;

public interface SearchResultView{

    void showResultList(HttpRespond<List<ProductBean>> result);
}
