/*
 * Fetches the customer-service contact details with the fixed client, package and version values
 * and shows the wrapped reply through the ContactServiceView.
 */
package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.model.ContactBean;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.view.ContactServiceView;
import com.cyvatra.app.common.base.BasePresent;
import com.cyvatra.app.common.rxbase.RetrofitFactory;

import io.reactivex.functions.Consumer;

public class ContactServicePresenter extends BasePresent<ContactServiceView> {


    public void getContactService(){
        // The reply reaches showContact without a result check, so that callback must handle
        // failed replies.
        add(RetrofitFactory.getInstance().getApiService().getContactService("android", "com.cyvatra.app", "1.0.0"), new Consumer<HttpRespond<ContactBean>>() {
            @Override
            public void accept(HttpRespond<ContactBean> contactBeanHttpRespond) throws Exception {
                view.showContact(contactBeanHttpRespond);
            }
        });
    }
}
