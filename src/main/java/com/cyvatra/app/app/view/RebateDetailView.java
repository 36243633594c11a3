/*
 * Single callback receiving rebate detail as a string result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface RebateDetailView{

    void showRebateDetail(HttpRespond<String> result);
}
