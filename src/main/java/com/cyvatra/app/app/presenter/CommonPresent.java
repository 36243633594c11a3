/*
 * Queries the goods list for search and category screens with one filter set in two modes:
 * getProductList always asks for the first page and sends the reply to showProductList, and
 * getMoreProducts asks for a page the caller gives and sends it to showMoreProducts. Both calls
 * pass the token last and a fixed 20 after the page slot.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.view.CommonView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 通用商品列表（搜索、分类）
 */

public class CommonPresent extends BasePresent<CommonView> {


    /**
     * The literal 1 after classId fills the slot that getMoreProducts fills with its page
     * argument, so this call always starts from the first page.
     */
    public void getProductList(String token, String classId, String keyword, int order, String priceLow, String priceHigh, int other) {

        add(RetrofitFactory.getInstance().getApiService().
                        getGoodsList("android", "com.cyvatra.app", "1.0.0", classId, 1, 20, keyword, order, priceLow, priceHigh, other, token),
                new Consumer<HttpRespond<List<ProductBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<ProductBean>> listHttpRespond) throws Exception {
                        view.showProductList(listHttpRespond);
                    }
                });
    }


    /**
     * Same query as getProductList but for a given page; results go to showMoreProducts so the
     * view can append instead of replace.
     */
    public void getMoreProducts(String token, String classId, String keyword, int order, String priceLow, String priceHigh, int other, int page) {
        // The caller must track page itself and repeat the filters of the first call; otherwise
        // the pages come from different queries.
        add(RetrofitFactory.getInstance().getApiService().
                        getGoodsList("android", "com.cyvatra.app", "1.0.0", classId, page, 20, keyword, order, priceLow, priceHigh, other, token),
                new Consumer<HttpRespond<List<ProductBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<ProductBean>> listHttpRespond) throws Exception {
                        view.showMoreProducts(listHttpRespond);
                    }
                });

    }

}
