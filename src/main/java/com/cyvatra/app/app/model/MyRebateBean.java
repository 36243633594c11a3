/*
 * Arrived and pending rebate totals plus the list of rebate records.
 */
package com.cyvatra.app.app.model;

import java.util.List;

/**
 * 我的返利：金额汇总和返利记录
 */
public class MyRebateBean {

    public List<RebateBean> rebateBeans;
    public String notArrivedMoney;
    public String currentMoney;
}
