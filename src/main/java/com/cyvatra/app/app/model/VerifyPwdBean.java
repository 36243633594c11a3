/*
 * Single-field reply of the password-recovery check.
 */
package com.cyvatra.app.app.model;

/**
 * 找回密码验证结果：rand 供重置密码使用
 */
public class VerifyPwdBean {

    public int rand;
}
