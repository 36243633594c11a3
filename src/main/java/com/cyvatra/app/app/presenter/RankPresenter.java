/*
 * Loads one page of ranked products for the given token and passes the list response to
 * RankView.showRankProducts.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.view.RankView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RankPresenter extends BasePresent<RankView> {

    public void requestRankProducts(String token, int page) {
        // In getRankList's argument order the fixed 20 comes before page and the token comes last;
        // no JSON body is built.
        add(RetrofitFactory.getInstance().getApiService().getRankList("android", "com.cyvatra.app",
                "1.0.0", 20, page, token), new Consumer<HttpRespond<List<ProductBean>>>() {
            @Override
            public void accept(HttpRespond<List<ProductBean>> listHttpRespond) throws Exception {
                view.showRankProducts(listHttpRespond);
            }
        });
    }
}
