/*
 * Sends the address-edit screen's three requests and passes each reply unchanged to a view
 * callback. saveAddress and requestAddressInfo each build a JSON body from the login token and
 * fixed client fields, wrap it as application/json, and hand the call to add along with a consumer
 * that calls the view. requestPcdInfo instead passes the client values as separate arguments and
 * sends no body. The presenter never reads a reply's result or data.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProvinceBean;
import com.cyvatra.app.app.view.AddressEditView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for adding or editing one address.
 */
public class AddressEditPresenter extends BasePresent<AddressEditView> {

    /**
     * Saves the address; dynamic is the encrypted {FullName, Mobile, ProID, CityID, DisID, Address,
     * PostCode, id}, where id 0 adds a new address.
     */
    public void saveAddress(String token, String dynamic) {
        // Fields shared by each authenticated request here: the token plus client, package and
        // version values.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // dynamic is added as a single string field, with its content left untouched.
            jsonObject.put("dynamic", dynamic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no charset in the media type, OkHttp3 encodes the JSON text as UTF-8 and adds
        // charset=utf-8 to the header.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        add(RetrofitFactory.getInstance().getApiService().saveAddress(requestBody), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                // Each reply this consumer receives goes to the view as is, whatever its result
                // code.
                view.onHandledFinish(respond);
            }
        });
    }

    /**
     * Loads the address being edited; the reply's data is the encrypted AddressBean.
     */
    public void requestAddressInfo(String token, int addressId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // id selects which address the server returns.
            jsonObject.put("id", addressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // data is typed as String, so it arrives as text and no AddressBean is parsed here.
        add(RetrofitFactory.getInstance().getApiService().getAddressInfo(requestBody), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                view.showCurrentAddress(respond);
            }
        });
    }

    /**
     * Loads the province, city and district tree for the area picker; public data, so no token.
     */
    public void requestPcdInfo() {
        // Only the client, package and version values are sent, as separate arguments; the reply
        // is typed as a list of ProvinceBean, each carrying its cities and their districts.
        add(RetrofitFactory.getInstance().getApiService().getPcdList("android", "com.cyvatra.app", "1.0.0"),
                new Consumer<HttpRespond<List<ProvinceBean>>>() {
                    @Override
                    public void accept(HttpRespond<List<ProvinceBean>> respond) throws Exception {
                        view.showAreaPicker(respond);
                    }
                });
    }
}
