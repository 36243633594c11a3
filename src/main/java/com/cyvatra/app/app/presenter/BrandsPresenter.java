/*
 * Fetches the brand list with the fixed client, package and version values and hands the wrapped
 * list to the BrandsView's showBrandList.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.BrandBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.BrandsView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

public class BrandsPresenter extends BasePresent<BrandsView> {


    public void getBrands(){
        // The reply is passed on whatever its result, so a failed or empty list has to be handled
        // in showBrandList.
        add(RetrofitFactory.getInstance().getApiService().getBrandList("android", "com.cyvatra.app", "1.0.0"), new Consumer<HttpRespond<List<BrandBean>>>() {
            @Override
            public void accept(HttpRespond<List<BrandBean>> listHttpRespond) throws Exception {
                view.showBrandList(listHttpRespond);
            }
        });
    }

}
