/*
 * Loads the category list for the first tab and passes the wrapped list unchanged to the
 * FirstTabView's showCategory.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.CategoryBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.FirstTabView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 功能分类
 */

public class FirstTabPresent extends BasePresent<FirstTabView> {


    public void getCategoryList() {
        // No paging or token goes with the request, only the fixed client, package and version
        // values, so every call sends the same request.
        add(RetrofitFactory.getInstance().getApiService().
                getCategoryList("android", "com.cyvatra.app", "1.0.0"), new Consumer<HttpRespond<List<CategoryBean>>>() {
            @Override
            public void accept(HttpRespond<List<CategoryBean>> listHttpRespond) throws Exception {
                view.showCategory(listHttpRespond);
            }
        });
    }
}
