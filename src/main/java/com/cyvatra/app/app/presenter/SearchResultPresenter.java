/*
 * Keyword product search that reuses getGoodsList with neutral filters and forwards the result
 * list to the SearchResultView after logging it.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.view.SearchResultView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;
import com.cyvatra.app.common.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchResultPresenter extends BasePresent<SearchResultView> {

    public void searchGoods(int page,String searchKey,String token) {
        // Empty strings fill the classid, low and high positions used by ScreeningResultPresent,
        // and 0 fills order and other. As a result only page, searchKey and token change between
        // calls.
        add(RetrofitFactory.getInstance().getApiService()
                        .getGoodsList("android", "com.cyvatra.app", "1.0.0","",page,20,searchKey,0,"","",0,token),
                new Consumer<HttpRespond<List<ProductBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<ProductBean>> listHttpRespond) throws Exception {
                        LogUtil.e(listHttpRespond.message);
                        // A null data list logs 0 instead of throwing, and the view receives the
                        // response either way.
                        LogUtil.e((listHttpRespond.data == null ? 0 : listHttpRespond.data.size())+"");
                        view.showResultList(listHttpRespond);
                    }
                });

    }

}
