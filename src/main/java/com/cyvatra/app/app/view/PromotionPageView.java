/*
 * Single callback receiving the promotion list as a string result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface PromotionPageView{

    void showPromotionList(HttpRespond<String> result);
}
