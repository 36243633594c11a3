/*
 * Asks for the signed-in user's share poster and hands the parsed reply to ShareRecommendView.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ShareBean;
import com.cyvatra.app.app.view.ShareRecommendView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

/**
 * Loads the signed-in user's share poster.
 */
public class ShareRecommendPresenter extends BasePresent<ShareRecommendView> {

    /**
     * 获取分享海报
     */
    public void getSharePic(String token) {
        // client, package, ver and token are passed as four separate arguments, in that order,
        // rather than in a JSON body. The reply is typed as ShareBean, so no decryption step
        // appears here.
        add(RetrofitFactory.getInstance().getApiService()
                        .getSharePic("android", "com.cyvatra.app", "1.0.0", token),
                new Consumer<HttpRespond<ShareBean>>() {
                    @Override
                    public void accept(HttpRespond<ShareBean> respond) throws Exception {
                        view.showSharePic(respond);
                    }
                });
    }
}
