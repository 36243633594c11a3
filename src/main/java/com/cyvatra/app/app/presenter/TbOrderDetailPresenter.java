/*
 * Requests one order's detail. It posts token, id and the client fields as a JSON body to
 * requestTbOrderDetail and passes the String-typed response to the TbOrderDetailView. The id is
 * logged before the request is sent.
 */
package com.cyvatra.app.app.presenter;

import android.util.Log;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.TbOrderDetailView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TbOrderDetailPresenter extends BasePresent<TbOrderDetailView> {
    /**
     * Log tag used by requestOrderDetail.
     */
    private static final String TAG = "TbOrderDetailPresenter";

    public void requestOrderDetail(String token,int id) {
        JSONObject object = new JSONObject();
        try {
            object.put("token",token);
            object.put("client", "android");
            object.put("package", "com.cyvatra.app");
            object.put("ver", "1.0.0");
            // id is put as a JSON number, unlike the string id that ScoreDetailPresent sends.
            object.put("id", id);
        } catch (JSONException e) {
            // After a JSONException the request still goes out with the fields put so far.
            e.printStackTrace();
        }
        // Logged at error level on every call, after the body is built.
        Log.e(TAG, "requestOrderDetail: "+id );
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        add(RetrofitFactory.getInstance().getApiService()
                .requestTbOrderDetail(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                view.showTbOrderDetail(respond);
            }
        });
    }

}
