/*
 * Single callback receiving a list of TimeSalesBean entries for the flash-sale screen.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.TimeSalesBean;

import java.util.List;

public interface FlashSaleView{

    void showTimeSalesList(HttpRespond<List<TimeSalesBean>> result);
}
