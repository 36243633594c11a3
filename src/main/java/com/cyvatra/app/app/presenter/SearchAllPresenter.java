/*
 * Runs a keyword search against one of two endpoints, searchAll or searchCoupon, each paged with
 * page and a fixed 20. Both results land in the same view method, showSearchResult, so the view
 * cannot tell from the call which search produced a response.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.view.SearchAllView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchAllPresenter extends BasePresent<SearchAllView> {
    /**
     * 搜索
     */
    public void onSearchAll(String key, int page) {
        add(RetrofitFactory.getInstance().getApiService()
                .searchAll("android", "com.cyvatra.app", "1.0.0",key, page, 20), new Consumer<HttpRespond<List<ProductBean>>>() {
            @Override
            public void accept(HttpRespond<List<ProductBean>> respond) throws Exception {
                view.showSearchResult(respond);
            }
        });
    }

    /**
     * 搜索优惠券
     */
    public void onSearchCoupon(String key, int page) {
        // Same shape as onSearchAll. Only the service method differs, so any change to paging or
        // the view callback should be made in both methods.
        add(RetrofitFactory.getInstance().getApiService()
                .searchCoupon("android", "com.cyvatra.app", "1.0.0",key, page, 20), new Consumer<HttpRespond<List<ProductBean>>>() {
            @Override
            public void accept(HttpRespond<List<ProductBean>> respond) throws Exception {
                view.showSearchResult(respond);
            }
        });
    }

}
