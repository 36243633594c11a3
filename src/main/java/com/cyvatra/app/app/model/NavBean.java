package com.cyvatra.app.app.model;

/**
 * 首页导航入口；type 和 link 交给 AdHandlerUtils 分发
 */
public class NavBean {

    public String name;
    public String iconUrl;
    /**
     * type and link travel together, as in AdBean.
     */
    public int type;
    public String link;
}
