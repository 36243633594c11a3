/*
 * Loads the content shown on the coupon search page. It requests page content with the fixed
 * argument 17 and passes the response to the SearchCouponView.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.PageBean;
import com.cyvatra.app.app.view.SearchCouponView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

public class SearchCouponPresenter extends BasePresent<SearchCouponView> {

    /**
     * 获取搜索优惠券页面信息
     */
    public void getSearchCouponInfo() {
        add(RetrofitFactory.getInstance().getApiService()
                        .getPageContent("android", "com.cyvatra.app", "1.0.0",17),
                new Consumer<HttpRespond<PageBean>>() {
                    @Override
                    public void accept(HttpRespond<PageBean> respond) throws Exception {
                        view.showInfo(respond);
                    }
                });

    }
}
