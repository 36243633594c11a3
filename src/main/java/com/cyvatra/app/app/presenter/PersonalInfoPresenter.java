/*
 * Drives the profile page through three requests: reading the profile, saving edited fields, and
 * uploading a new avatar image. The first two send JSON bodies with the common fields. The upload
 * is a multipart request that carries the token as a text part and the image as a file part, and
 * it reports only success to the view.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.PersonalInfoView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;
import com.cyvatra.app.common.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the profile page: loading and saving the profile and uploading the avatar.
 */
public class PersonalInfoPresenter extends BasePresent<PersonalInfoView> {

    /**
     * Same call as MyCenterPresenter; the reply's data is the encrypted UserInfoBean.
     */
    public void requestUserInfo(String token) {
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
        // This calls getSafeUserInfo, and the reply is the untyped HttpRespond, passed to
        // showPersonalInfo without any check.
        add(RetrofitFactory.getInstance().getApiService().getSafeUserInfo(requestBody), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                view.showPersonalInfo(respond);
            }
        });
    }

    /**
     * dynamic is the encrypted {NickName, HeadImg, Sex}, Sex 0 保密, 1 男, 2 女.
     */
    public void submitUserInfo(String token, String dynamic) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            jsonObject.put("client", "android");
            jsonObject.put("package", "com.cyvatra.app");
            jsonObject.put("ver", "1.0.0");
            // dynamic travels as one encrypted string value; this presenter does not read or
            // validate NickName, HeadImg or Sex.
            jsonObject.put("dynamic", dynamic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // onSaveInfoFinish receives the reply for success and failure alike.
        add(RetrofitFactory.getInstance().getApiService().updateUserInfo(requestBody), new Consumer<HttpRespond>() {
            @Override
            public void accept(HttpRespond respond) throws Exception {
                view.onSaveInfoFinish(respond);
            }
        });
    }

    /**
     * Uploads the avatar file as multipart form data; on success the view keeps the returned URL,
     * which the next submitUserInfo sends as HeadImg.
     */
    public void uploadImage(String filePath, String token) {
        // filePath is not checked here. The body is built from the File, and OkHttp reads its
        // bytes only when it writes the request, so a missing or unreadable file fails during the
        // upload.
        File file = new File(filePath);
        // The part is always labelled image/jpeg, whatever format the file really has.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The form field is named "file", and the sent filename is the last path segment, so
        // /sdcard/a/avatar.jpg is sent as avatar.jpg.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // The token is its own text/plain part here rather than a JSON field, and client, package
        // and ver are not sent with the upload.
        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), token);
        add(RetrofitFactory.getInstance().getApiService().uploadImage(tokenBody, filePart),
                new Consumer<HttpRespond<String>>() {
                    @Override
                    public void accept(HttpRespond<String> respond) throws Exception {
                        // A result of 1 counts as success, and data is taken as the image URL. Any
                        // other value is only logged with the server message, and the view gets no
                        // callback at all.
                        if (respond.result == 1) {
                            view.setHeadUrl(respond.data);
                        } else {
                            LogUtil.e("uploadImage", respond.message);
                        }
                    }
                });
    }
}
