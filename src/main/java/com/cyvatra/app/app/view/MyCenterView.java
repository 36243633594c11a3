/*
 * Single callback receiving an untyped result for the user name and head image.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface MyCenterView{

    void showUserNameAndHeadImg(HttpRespond result);
}
