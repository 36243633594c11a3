/*
 * Single callback receiving ranked products as a list of ProductBean.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;

import java.util.List;

public interface RankView{

    void showRankProducts(HttpRespond<List<ProductBean>> result);
}
