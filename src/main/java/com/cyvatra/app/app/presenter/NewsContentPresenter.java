/*
 * Loads a single news item by id and passes the InfoBean response to NewsContentView.showContent.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.InfoBean;
import com.cyvatra.app.app.view.NewsContentView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

public class NewsContentPresenter extends BasePresent<NewsContentView> {

    public void getNewsContent(int id) {

        // No JSON body is built here: client, package, version and id go to getNewsContent as
        // separate arguments.
        add(RetrofitFactory.getInstance().getApiService().getNewsContent("android", "com.cyvatra.app",
                "1.0.0", id), new Consumer<HttpRespond<InfoBean>>() {
            @Override
            public void accept(HttpRespond<InfoBean> infoBeanHttpRespond) throws Exception {
                view.showContent(infoBeanHttpRespond);
            }
        });
    }
}
