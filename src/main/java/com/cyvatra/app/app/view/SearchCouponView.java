/*
 * Single callback receiving page info as a PageBean result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.PageBean;

public interface SearchCouponView{

    void showInfo(HttpRespond<PageBean> result);
}
