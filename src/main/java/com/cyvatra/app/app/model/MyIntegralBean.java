/*
 * The user's current points balance and the list of point records, each with a type, score and
 * update time.
 */
package com.cyvatra.app.app.model;

import java.util.List;

/**
 * 我的积分：当前积分和积分记录
 */
public class MyIntegralBean {

    /**
     * curpoint is a string, so it is shown without parsing.
     */
    public String curpoint;
    public List<PointsBean> points;

    public String getCurpoint() {
        return curpoint;
    }

    public List<PointsBean> getPoints() {
        return points;
    }

    /**
     * 一条积分记录
     */
    public static class PointsBean {

        public String ID;
        public String typeVal;
        public String score;
        public String updateTime;

        public String getID() {
            return ID;
        }
    }
}
