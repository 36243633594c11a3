/*
 * Single callback receiving one news item as an InfoBean result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.InfoBean;

public interface NewsContentView{

    void showContent(HttpRespond<InfoBean> result);
}
