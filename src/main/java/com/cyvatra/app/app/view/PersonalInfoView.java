/*
 * Receives personal info and save results as untyped results, plus a plain head-image URL string.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface PersonalInfoView{

    void showPersonalInfo(HttpRespond result);
    void onSaveInfoFinish(HttpRespond result);
    void setHeadUrl(String url);
}
