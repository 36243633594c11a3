/*
 * The customer-service WeChat account and its QR code content, with plain getters.
 */
package com.cyvatra.app.app.model;

/**
 * 联系客服：微信号和二维码内容
 */
public class ContactBean {

    public String wxAccount;
    public String wxQrPic;

    public String getWxAccount() {
        return wxAccount;
    }

    public String getWxQrPic() {
        return wxQrPic;
    }
}
