/*
 * Requests the signed-in user's rebate summary using only the token and the common fields, and
 * passes the encrypted reply to MyRebateView.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.MyRebateView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the rebate summary of the signed-in user.
 */
public class MyRebatePresenter extends BasePresent<MyRebateView> {

    /**
     * The reply's data is the encrypted MyRebateBean.
     */
    public void requestMyScore(String token) {
        // The body carries only the token and the three fixed client fields, for example
        // {"token":"abc","client":"android","package":"com.cyvatra.app","ver":"1.0.0"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The endpoint called is getMyRebate. The reply's String data reaches showMyRebate without
        // decryption or a result check.
        add(RetrofitFactory.getInstance().getApiService().getMyRebate(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                view.showMyRebate(respond);
            }
        });
    }
}
