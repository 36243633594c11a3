/*
 * Single callback receiving the rebate list as a string result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface RebatePageView{

    void showRebateList(HttpRespond<String> result);
}
