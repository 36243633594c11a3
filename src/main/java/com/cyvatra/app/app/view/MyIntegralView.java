/*
 * Single callback receiving the user's integral as a string result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface MyIntegralView{

    void showMyIntegral(HttpRespond<String> result);
}
