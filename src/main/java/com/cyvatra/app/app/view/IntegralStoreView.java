/*
 * Single callback receiving the integral goods list as a string.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface IntegralStoreView{

    void showIntegralGoodsList(HttpRespond<String> result);
}
