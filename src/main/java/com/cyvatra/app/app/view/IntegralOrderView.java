/*
 * Paired string-result callbacks for Tb orders and integral orders, where each pair has an initial
 * list call and a more-results call.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface IntegralOrderView{

    void showTbOrderList(HttpRespond<String> result);
    void showMoreTbOrderList(HttpRespond<String> result);
    void showIntegralOrderList(HttpRespond<String> result);
    void showMoreIntegralOrderList(HttpRespond<String> result);
}
