/*
 * Wraps an HTML fragment in a full UTF-8 page with a device-width, non-zoomable viewport and CSS
 * that caps image width and wraps long words. A null fragment gives an empty body.
 */
package com.cyvatra.app.common.utils;

/**
 * HTML 工具类
 */
public class HtmlUtils {

    private HtmlUtils() {
    }

    /**
     * 把服务器返回的 HTML 片段包进完整页面，图片宽度不超过 WebView 的宽度
     */
    public static String getFitImgHtml(String htmlFragment) {
        return "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:8px;word-wrap:break-word;}</style>"
                + "</head><body>"
                + (htmlFragment == null ? "" : htmlFragment)
                + "</body></html>";
    }
}
