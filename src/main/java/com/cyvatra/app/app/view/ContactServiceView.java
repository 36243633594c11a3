/*
 * Single callback receiving contact details as a ContactBean result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.ContactBean;
import com.cyvatra.app.app.model.HttpRespond;

public interface ContactServiceView{

    void showContact(HttpRespond<ContactBean> result);
}
