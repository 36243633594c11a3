/*
 * Receives the address list as a string, plus an untyped handling result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface AddressView{

    void showAddressList(HttpRespond<String> result);
    void onHandleDone(HttpRespond result);
}
