/*
 * Withdrawal form data: withdrawCash is a string, while the cost and both limits are doubles.
 */
package com.cyvatra.app.app.model;

/**
 * 提现信息：可提现金额、手续费、限额和收款账户
 */
public class WithdrawBean {

    public String withdrawCash;
    public double withdrawCost;
    public double lowestCash;
    public double highestCash;
    public String payName;
    public String payNo;
}
