/*
 * Share material: a poster image URL, a title and the link to share.
 */
package com.cyvatra.app.app.model;

/**
 * 分享推荐：海报图片和分享链接
 */
public class ShareBean {

    public String picUrl;
    public String title;
    public String shareUrl;
}
