/*
 * Single callback receiving express information as a string result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface ExpressView{

    void showExpressInfo(HttpRespond<String> result);
}
