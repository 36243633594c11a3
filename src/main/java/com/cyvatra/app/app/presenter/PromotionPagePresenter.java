/*
 * Loads the promotion records for one tab, chosen by type, and passes the encrypted reply to
 * PromotionPageView.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.PromotionPageView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for one tab of the promotion records.
 */
public class PromotionPagePresenter extends BasePresent<PromotionPageView> {

    /**
     * type is 1 全部, 2 推荐好友 or 3 推荐代理; the reply's data is the encrypted PromotionBean list.
     */
    public void requestPromotionList(String token, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // type goes out as a JSON number, so the 推荐好友 tab sends "type":2. Values outside 1 to
            // 3 are not rejected here.
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The String data reaches showPromotionList as it arrives, without decryption or a result
        // check.
        add(RetrofitFactory.getInstance().getApiService().getPromotionList(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                view.showPromotionList(respond);
            }
        });
    }
}
