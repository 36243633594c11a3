/*
 * Loads one page of goods for a single flash-sale entry, identified by cid, and gives the wrapped
 * list to the FlashSaleChildView's showGoodsList.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.TimeGoodsBean;
import com.cyvatra.app.app.view.FlashSaleChildView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 限时购
 */

public class FlashSaleChildPresent extends BasePresent<FlashSaleChildView> {


    public void getGoodsList(String cid, int page, int rows) {
        // cid, page and rows pass through as given, and every page goes to the same callback, so
        // the view must track which page it asked for.
        add(RetrofitFactory.getInstance().getApiService().
                        getFlashGoodsList("android", "com.cyvatra.app", "1.0.0", cid, page, rows),
                new Consumer<HttpRespond<List<TimeGoodsBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<TimeGoodsBean>> listHttpRespond) throws Exception {
                        view.showGoodsList(listHttpRespond);
                    }
                });
    }
}
