/*
 * Single callback receiving an untyped result when submission finishes.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface ModifyPswView{

    void onSubmitFinish(HttpRespond result);
}
