package com.cyvatra.app.app.model;

/**
 * 广告（轮播图、图片广告）；type 和 link 交给 AdHandlerUtils 分发
 */
public class AdBean {

    /**
     * picUrl is the image shown. type and link only make sense together.
     */
    public String picUrl;
    public int type;
    public String link;
}
