/*
 * Fetches the list of timed sales with the fixed client, package and version values and hands it
 * to the FlashSaleView's showTimeSalesList.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.TimeSalesBean;
import com.cyvatra.app.app.view.FlashSaleView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 限时购
 */

public class FlashSalePresent extends BasePresent<FlashSaleView> {


    public void getTimeSalesList() {
        // No paging or token goes with the request, so one reply holds the whole list the server
        // returns.
        add(RetrofitFactory.getInstance().getApiService().
                getTimeSalesList("android", "com.cyvatra.app", "1.0.0"), new Consumer<HttpRespond<List<TimeSalesBean>>>() {
            @Override
            public void accept(HttpRespond<List<TimeSalesBean>> listHttpRespond) throws Exception {
                view.showTimeSalesList(listHttpRespond);
            }
        });
    }
}
