/*
 * A topic's detail: title, body, date and its products.
 */
package com.cyvatra.app.app.model;

import java.util.List;

/**
 * 专题详情：正文和商品
 */
public class TopicContentBean {

    public String title;
    public String content;
    public String date;
    public List<ProductBean> list;
}
