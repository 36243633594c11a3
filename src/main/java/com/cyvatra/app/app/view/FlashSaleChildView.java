/*
 * Single callback receiving flash-sale goods as a list of TimeGoodsBean entries.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.TimeGoodsBean;

import java.util.List;

public interface FlashSaleChildView{

    void showGoodsList(HttpRespond<List<TimeGoodsBean>> result);
}
