package com.cyvatra.app.app.model;

/**
 * 接口返回的统一外壳：result 1 成功，0 失败；data 为数据或加密串
 */
public class HttpRespond<T> {

    public int result;
    public String message;
    /**
     * T is String when the server sends an encrypted payload, as in the address calls.
     */
    public T data;
}
