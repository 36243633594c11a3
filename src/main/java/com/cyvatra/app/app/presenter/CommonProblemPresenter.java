/*
 * Requests one page of the common-problem list, with both page and rows chosen by the caller, and
 * passes the wrapped reply to the CommonProblemView's showProblemList.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProblemBean;
import com.cyvatra.app.app.view.CommonProblemView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CommonProblemPresenter extends BasePresent<CommonProblemView> {

    public void requestProblemData(int page, int rows){
        // Nothing here fixes the row count or checks page, so each caller supplies values that the
        // server accepts.
        add(RetrofitFactory.getInstance().getApiService().getProblemList("android", "com.cyvatra.app", "1.0.0", page, rows), new Consumer<HttpRespond<List<ProblemBean>>>() {
            @Override
            public void accept(HttpRespond<List<ProblemBean>> listHttpRespond) throws Exception {
                view.showProblemList(listHttpRespond);
            }
        });
    }

}
