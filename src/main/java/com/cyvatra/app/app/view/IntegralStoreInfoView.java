/*
 * Single callback receiving integral goods details as a string.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface IntegralStoreInfoView{

    void showIntegralGoodsInfo(HttpRespond<String> result);
}
