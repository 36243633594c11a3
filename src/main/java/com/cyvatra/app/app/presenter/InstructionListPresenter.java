/*
 * Fetches the instruction list for a topic from the info-list endpoint and passes it to the
 * InstructionListView's showInstructionList.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.InfoBean;
import com.cyvatra.app.app.view.InstructionListView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

public class InstructionListPresenter extends BasePresent<InstructionListView> {

    public void getInstructionList(int topicId) {
        // Only topicId varies, and the fixed 3 and 1 before it go unchanged with every call, so
        // repeated calls for one topic send the same request.
        add(RetrofitFactory.getInstance().getApiService()
                .getInfoList("android", "com.cyvatra.app", "1.0.0", 3, 1, topicId), new Consumer<HttpRespond<List<InfoBean>>>() {
            @Override
            public void accept(HttpRespond<List<InfoBean>> listHttpRespond) throws Exception {
                view.showInstructionList(listHttpRespond);
            }
        });
    }
}
