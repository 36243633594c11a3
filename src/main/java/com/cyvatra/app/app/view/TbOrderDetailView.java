/*
 * Single callback receiving a Tb order's detail as a string.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface TbOrderDetailView{

    void showTbOrderDetail(HttpRespond<String> result);
}
