/*
 * Loads the two option sets of the screening screen, categories and plates. Each comes from its
 * own request, which carries only the fixed client, package and version values. Each response list
 * goes to its own view method, and neither call waits for or depends on the other, so they can be
 * issued in any order.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.CategoryBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.PlateBean;
import com.cyvatra.app.app.view.ScreeningView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ScreeningPresent extends BasePresent<ScreeningView> {

    /** 获取分类列表 */
    public void getCategoryList() {
        add(RetrofitFactory.getInstance().getApiService()
                .getCategoryList("android", "com.cyvatra.app", "1.0.0"), new Consumer<HttpRespond<List<CategoryBean>>>() {
            @Override
            public void accept(HttpRespond<List<CategoryBean>> respond) throws Exception {
                // The wrapped list is passed as it is, so handling an empty or failed response is
                // left to showCategory.
                view.showCategory(respond);
            }
        });
    }


    /**
     * 获取平台列表
     */
    public void getPlateList() {
        add(RetrofitFactory.getInstance().getApiService()
                        .getPlateList("android", "com.cyvatra.app", "1.0.0"),
                new Consumer<HttpRespond<List<PlateBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<PlateBean>> listHttpRespond) throws Exception {
                        view.showPlates(listHttpRespond);
                    }
                });
    }

}
