/*
 * Single callback receiving the partner application result as a string.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface ApplyPartnerView{

    void showResult(HttpRespond<String> result);
}
