/*
 * Receives either a news item as an InfoBean or a page as a PageBean, each through its own
 * callback.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.InfoBean;
import com.cyvatra.app.app.model.PageBean;

public interface HtmlView{

    void showNewsContent(HttpRespond<InfoBean> result);
    void showPageContent(HttpRespond<PageBean> result);
}
