/*
 * Loads one page of a brand's products for a BrandProductView and passes the wrapped reply
 * unchanged to showBrandProducts.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.BrandProductsBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.BrandProductView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

/**
 * 品牌商品
 */

public class BrandProductPresenter extends BasePresent<BrandProductView> {

    public void getBrandProducts(int brandId, int page) {
        // The fixed 20 sits between brandId and page, and page is passed through as given, so the
        // caller keeps the paging state and one callback receives every page.
        add(RetrofitFactory.getInstance().getApiService()
                .getBrandProducts("android", "com.cyvatra.app", "1.0.0", brandId, 20, page), new Consumer<HttpRespond<BrandProductsBean>>() {
            @Override
            public void accept(HttpRespond<BrandProductsBean> brandProductsBeanHttpRespond) throws Exception {
                view.showBrandProducts(brandProductsBeanHttpRespond);
            }
        });
    }
}
