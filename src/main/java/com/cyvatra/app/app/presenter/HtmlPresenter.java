/*
 * Loads content for an HTML view in two ways: a page by pageId, answered with a PageBean and shown
 * by showPageContent, or a news item by id, answered with an InfoBean and shown by
 * showNewsContent.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.InfoBean;
import com.cyvatra.app.app.model.PageBean;
import com.cyvatra.app.app.view.HtmlView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

public class HtmlPresenter extends BasePresent<HtmlView> {

    public void getPageContent(int pageId) {
        // The id goes into the request unchecked, so an unknown id is left to the server reply and
        // the view callback.
        add(RetrofitFactory.getInstance().getApiService().getPageContent("android", "com.cyvatra.app",
                "1.0.0", pageId), new Consumer<HttpRespond<PageBean>>() {
            @Override
            public void accept(HttpRespond<PageBean> pageBeanHttpRespond) throws Exception {
                view.showPageContent(pageBeanHttpRespond);
            }
        });
    }


    public void getNewsContent(int id) {
        add(RetrofitFactory.getInstance().getApiService().getNewsContent("android", "com.cyvatra.app",
                "1.0.0", id), new Consumer<HttpRespond<InfoBean>>() {
            @Override
            public void accept(HttpRespond<InfoBean> infoBeanHttpRespond) throws Exception {
                view.showNewsContent(infoBeanHttpRespond);
            }
        });
    }
}
