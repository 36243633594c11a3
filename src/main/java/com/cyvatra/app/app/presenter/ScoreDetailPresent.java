/*
 * Requests the detail of one score entry. It posts token, id and the client fields as a JSON body
 * to getPointDetail and hands the String-typed response to the ScoreDetailView unchanged.
 */
package com.cyvatra.app.app.presenter;

import android.util.Log;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.ScoreDetailView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类描述： 积分详细
 */
public class ScoreDetailPresent extends BasePresent<ScoreDetailView> {

    public void getPointDetail(String token,String id) {
        // Logs each requested id at error level under the tag "detail".
        Log.e("detail", "getPointDetail: "+id );
        JSONObject data = new JSONObject();
        try {
            data.put("token", token);
            // id is put as a string here, while TbOrderDetailPresenter sends its id as a number.
            data.put("id", id);
            data.put("client", "android");
            data.put("package","com.cyvatra.app");
            data.put("ver", "1.0.0");
        } catch (JSONException e) {
            // On a JSONException the body keeps only the fields put before it, and the request is
            // still sent.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), data.toString());
        add(RetrofitFactory.getInstance().getApiService().getPointDetail(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                view.showPointDetail(respond);
            }
        });
    }

}
