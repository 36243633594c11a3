/*
 * Receives the integral list as a string in one callback and further entries in the other.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface IntegralInfoView{

    void showIntegralList(HttpRespond<String> result);
    void showMoreIntegralList(HttpRespond<String> result);
}
