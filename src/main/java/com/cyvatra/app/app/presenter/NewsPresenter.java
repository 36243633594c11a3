/*
 * Loads one page of news as a list of InfoBean and passes the response unchanged to
 * NewsView.showNewsList.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.InfoBean;
import com.cyvatra.app.app.view.NewsView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

public class NewsPresenter extends BasePresent<NewsView> {

    /**
     * Fetches a news page; the fixed 3 is the type and 16 the classid passed to getInfoList.
     */
    public void getNewsList(int page) {
        // Only page varies between calls; client, package and version are passed as plain
        // arguments rather than in a JSON body.
        add(RetrofitFactory.getInstance().getApiService().getInfoList("android", "com.cyvatra.app",
                "1.0.0", 3, page, 16), new Consumer<HttpRespond<List<InfoBean>>>() {
            @Override
            public void accept(HttpRespond<List<InfoBean>> listHttpRespond) throws Exception {
                view.showNewsList(listHttpRespond);
            }
        });
    }
}
