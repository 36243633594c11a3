/*
 * Loads the category list, logs how many entries arrived and passes the response to
 * NpnView.showCategory.
 */
package com.cyvatra.app.app.presenter;

import android.util.Log;

import com.cyvatra.app.app.model.CategoryBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.NpnView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

public class NpnPresenter extends BasePresent<NpnView> {
    private static final String TAG = "NpnPresenter";

    public void getCategoryList() {
        add(RetrofitFactory.getInstance().getApiService().getCategoryList("android",
                "com.cyvatra.app", "1.0.0"), new Consumer<HttpRespond<List<CategoryBean>>>() {
            @Override
            public void accept(HttpRespond<List<CategoryBean>> listHttpRespond) throws Exception {
                // The null check makes the log print 0 instead of throwing when data is absent;
                // the view receives the response either way.
                Log.e(TAG, "accept: " + (listHttpRespond.data == null ? 0 : listHttpRespond.data.size()));
                view.showCategory(listHttpRespond);
            }
        });
    }
}
