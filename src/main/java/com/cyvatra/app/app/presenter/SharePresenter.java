/*
 * Loads the share information. It requests page content with the fixed argument 15 and hands the
 * response to showShareInfo on the ShareView.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.PageBean;
import com.cyvatra.app.app.view.ShareView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

public class SharePresenter extends BasePresent<ShareView> {

    /**
     * 获取分享信息
     */
    public void getShareInfo() {
        add(RetrofitFactory.getInstance().getApiService()
                        .getPageContent("android", "com.cyvatra.app", "1.0.0",15),
                new Consumer<HttpRespond<PageBean>>() {
                    @Override
                    public void accept(HttpRespond<PageBean> respond) throws Exception {
                        view.showShareInfo(respond);
                    }
                });

    }
}
