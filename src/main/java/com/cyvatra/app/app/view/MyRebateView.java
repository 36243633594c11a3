/*
 * Single callback receiving the user's rebate data as a string.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface MyRebateView{

    void showMyRebate(HttpRespond<String> result);
}
