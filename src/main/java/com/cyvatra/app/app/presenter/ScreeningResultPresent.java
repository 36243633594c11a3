/*
 * Fetches one page of products for the chosen filters and passes the list response to the
 * ScreeningResultView.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.view.ScreeningResultView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ScreeningResultPresent extends BasePresent<ScreeningResultView> {

    /** 根据条件获取商品列表 */
    public void getProductList(String token, int page,String classid,String keyword,int order,String low,String high,int other) {
            // Every filter argument goes straight through to getGoodsList in the same order, with
            // a fixed 20 placed after page that callers cannot change. A null token or keyword is
            // passed on untouched, and the presenter does no checks of its own.
            add(RetrofitFactory.getInstance().getApiService()
                            .getGoodsList("android", "com.cyvatra.app", "1.0.0",classid,page,20,keyword,order,low,high,other,token),
                    new Consumer<HttpRespond<List<ProductBean>>>() {
                        @Override
                        public void accept(HttpRespond<List<ProductBean>> listHttpRespond) throws Exception {
                            view.showProductList(listHttpRespond);
                        }
                    });

    }

}
