/*
 * Single callback receiving the news list as InfoBean entries.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.InfoBean;

import java.util.List;

public interface NewsView{

    void showNewsList(HttpRespond<List<InfoBean>> result);
}
