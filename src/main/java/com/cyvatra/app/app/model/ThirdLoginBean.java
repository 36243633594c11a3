package com.cyvatra.app.app.model;

/**
 * 第三方登录结果；Binding 为 0 表示已绑定手机号
 */
public class ThirdLoginBean {

    /**
     * The capitalised name is kept as is. 0 means the phone is already bound.
     */
    public int Binding;
}
