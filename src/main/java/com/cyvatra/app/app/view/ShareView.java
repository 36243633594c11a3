/*
 * Single callback receiving share info as a PageBean result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.PageBean;

public interface ShareView{

    void showShareInfo(HttpRespond<PageBean> result);
}
