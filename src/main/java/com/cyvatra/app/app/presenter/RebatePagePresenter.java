/*
 * Requests the rebate records of one type for the given token and passes the response unchanged to
 * RebatePageView.showRebateList.
 */
package com.cyvatra.app.app.presenter;

import android.util.Log;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.RebatePageView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RebatePagePresenter extends BasePresent<RebatePageView> {
    public void requestRebateList(String token, int type) {
        // Logs the requested type on every call, before the body is built.
        Log.e("rebate", "requestRebateList: " + type);
        // The body carries no page or rows, so each call asks for one type's records in a single
        // request; with org.json, a null token drops its key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        add(RetrofitFactory.getInstance().getApiService().requestRebateRecord(body),
                new Consumer<HttpRespond<String>>() {
                    @Override
                    public void accept(HttpRespond<String> respond) throws Exception {
                        view.showRebateList(respond);
                    }
                });
    }
}
