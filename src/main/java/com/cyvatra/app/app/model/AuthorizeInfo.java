/*
 * User profile from a WeChat authorization, held in private fields with getters and setters.
 */
package com.cyvatra.app.app.model;

/**
 * 微信授权返回的用户信息
 */
public class AuthorizeInfo {

    private String uid;
    private String name;
    private String gender;
    private String iconUrl;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        // Lists all four fields on one line and quotes each value, so a null field prints as
        // 'null'; for example uid='42' gives AuthorizeInfo{uid='42', name='null', ...}.
        return "AuthorizeInfo{uid='" + uid + "', name='" + name + "', gender='" + gender + "', iconUrl='" + iconUrl + "'}";
    }
}
