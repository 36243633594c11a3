/*
 * Receives the default address as a string and the order-creation result as a CreateOrderResBean.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.CreateOrderResBean;
import com.cyvatra.app.app.model.HttpRespond;

public interface OrderConfirmView{

    void showDefaultAddress(HttpRespond<String> result);
    void showCreateOrderRes(HttpRespond<CreateOrderResBean> result);
}
