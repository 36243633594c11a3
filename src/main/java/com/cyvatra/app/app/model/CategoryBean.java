/*
 * Models a two-level product category tree: each top-level category lists its second-level
 * children, and the children add an icon URL.
 */
package com.cyvatra.app.app.model;

import java.util.List;

/**
 * 商品分类（一级），children 为二级分类
 */
public class CategoryBean {

    /**
     * The ids are strings, unlike the int ids of most other beans here.
     */
    public String ID;
    public String name;
    public List<ChildrenBean> children;

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * 二级分类
     */
    public static class ChildrenBean {

        public String ID;
        public String name;
        public String iconUrl;

        public String getID() {
            return ID;
        }
    }
}
