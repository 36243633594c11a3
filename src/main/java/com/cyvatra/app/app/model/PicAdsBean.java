/*
 * Two AdBean lists for the home page, one for the left slot and one for the right.
 */
package com.cyvatra.app.app.model;

import java.util.List;

/**
 * 首页图片广告：左边一张，右边两张
 */
public class PicAdsBean {

    public List<AdBean> oneLeft;
    public List<AdBean> twoRight;
}
