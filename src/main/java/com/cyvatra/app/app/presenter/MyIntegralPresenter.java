/*
 * Fetches one page of the user's integral records and passes the response unchanged to
 * MyIntegralView.showMyIntegral.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.MyIntegralView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyIntegralPresenter extends BasePresent<MyIntegralView> {

    private static final String TAG = "MyIntegralPresenter";

    public void getMyIntegral(String token, int page, int rows) {

        // Both page and rows come from the caller, so page 3 with rows 10 sends
        // "page":3,"rows":10, whereas the order presenter fixes rows at 20.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            jsonObject.put("page", page);
            jsonObject.put("rows", rows);

        } catch (JSONException e) {
            // Only printed; the body still goes out with the fields put so far.
            e.printStackTrace();
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        add(RetrofitFactory.getInstance().getApiService().getMyIntegral(body),
                new Consumer<HttpRespond<String>>() {
                    @Override
                    public void accept(HttpRespond<String> stringHttpRespond) throws Exception {
                        view.showMyIntegral(stringHttpRespond);
                    }
                });
    }
}
