/*
 * Single callback receiving an untyped result once the password reset completes.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HttpRespond;

public interface ResetPwdView{

    void resetPwdComplete(HttpRespond result);
}
