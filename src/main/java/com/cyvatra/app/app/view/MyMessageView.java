/*
 * Receives the message list and the message types, both as string results.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface MyMessageView{

    void showMessageList(HttpRespond<String> result);
    void showMessageType(HttpRespond<String> result);
}
