/*
 * Single callback receiving the order detail as a string result.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface OrderDetailView{

    void showOrderDetail(HttpRespond<String> result);
}
