/*
 * One channel, with id and name, offered as a filter option; it has getters.
 */
package com.cyvatra.app.app.model;

/**
 * 频道（筛选条件 other）
 */
public class PlateBean {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
