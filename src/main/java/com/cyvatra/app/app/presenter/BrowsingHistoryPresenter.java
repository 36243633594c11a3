/*
 * Builds JSON request bodies for reading the browsing history and for deleting history entries,
 * sends each through the shared ApiService, and hands every reply straight to the attached
 * BrowsingHistoryView. The two calls share no state; each builds its own body and reports through
 * its own view callback.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HistoryDayBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.BrowsingHistoryView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the browsing history, grouped by day.
 */
public class BrowsingHistoryPresenter extends BasePresent<BrowsingHistoryView> {

    /**
     * The history arrives unencrypted, as a list of days.
     */
    public void requestHistoryData(String token) {
        // These are the common fields every request here carries. For example, token "abc" gives
        // {"token":"abc","client":"android","package":"com.cyvatra.app","ver":"1.0.0"}; a null
        // token removes the "token" key instead of sending null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
        } catch (JSONException e) {
            // The keys are fixed literals and the values are strings, so put has nothing here to
            // reject. If it ever threw, only the trace is printed and the body built so far is
            // still sent.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Unlike most lists in these presenters, this reply is typed as a List of HistoryDayBean,
        // so the view gets parsed days rather than a string to decrypt.
        add(RetrofitFactory.getInstance().getApiService().getHistoryList(requestBody), new Consumer<HttpRespond<List<HistoryDayBean>>>() {
            @Override
            public void accept(HttpRespond<List<HistoryDayBean>> respond) throws Exception {
                view.showHistoryList(respond);
            }
        });
    }

    /**
     * ids is the comma-joined list of goods ids to remove, e.g. "3,7".
     */
    public void deleteHistoryRecords(String token, String ids) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // ids goes in as one string value, so "3,7" is sent as "ids":"3,7" and not as a JSON
            // array.
            jsonObject.put("ids", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The reply stays the untyped HttpRespond, and no result check happens here;
        // onFinishDelete receives it as it arrives.
        add(RetrofitFactory.getInstance().getApiService().deleteHistory(requestBody), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                view.onFinishDelete(respond);
            }
        });
    }
}
