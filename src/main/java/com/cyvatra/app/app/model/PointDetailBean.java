/*
 * Full detail of one points transaction: trade code, type values, score change, time and the
 * balance after it, with getters.
 */
package com.cyvatra.app.app.model;

/**
 * 积分明细详情
 */
public class PointDetailBean {

    public String tradeCode;
    public String typeVal;
    public String typeFal;
    /**
     * Every value is a string, so the score and the balance are shown exactly as sent.
     */
    public String score;
    public String updateTime;
    public String currentScore;

    public String getTradeCode() {
        return tradeCode;
    }

    public String getTypeVal() {
        return typeVal;
    }

    public String getTypeFal() {
        return typeFal;
    }

    public String getScore() {
        return score;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCurrentScore() {
        return currentScore;
    }
}
