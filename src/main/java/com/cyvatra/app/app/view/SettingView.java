/*
 * Receives auth info and the logout result, both as untyped results.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface SettingView{

    void showAuthInfo(HttpRespond result);
    void exitLogin(HttpRespond result);
}
