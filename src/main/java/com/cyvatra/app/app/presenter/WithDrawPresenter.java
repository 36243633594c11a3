/*
 * Runs the withdrawal screen with two independent requests: reading the balance and payee account,
 * and submitting an amount to withdraw. Each builds its own JSON body from the common fields and
 * forwards the reply unchanged to its own WithDrawView callback. Nothing here compares the
 * requested amount with the balance, because the amount travels only inside the encrypted dynamic
 * string.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.WithDrawView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for withdrawing the rebate balance.
 */
public class WithDrawPresenter extends BasePresent<WithDrawView> {

    /**
     * The reply's data is the encrypted WithdrawBean (balance and payee account).
     */
    public void requestWithdrawInfo(String token) {
        // Only the token and the three common fields are sent.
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
        add(RetrofitFactory.getInstance().getApiService().getWithdrawInfo(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                // showWithdrawInfo gets the encrypted String data as it arrives, with no result
                // check.
                view.showWithdrawInfo(respond);
            }
        });
    }

    /**
     * dynamic is the encrypted {price}, the amount to withdraw.
     */
    public void submitWithdrawInfo(String token, String dynamic) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // The amount is inside this encrypted string, so the presenter can neither see it nor
            // check it.
            jsonObject.put("dynamic", dynamic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // onSubmitted receives the untyped reply for success and failure alike.
        add(RetrofitFactory.getInstance().getApiService().submitWithdraw(requestBody), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                view.onSubmitted(respond);
            }
        });
    }
}
