/*
 * Receives withdrawal info as a string and an untyped result after submission.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface WithDrawView{

    void showWithdrawInfo(HttpRespond<String> result);
    void onSubmitted(HttpRespond result);
}
