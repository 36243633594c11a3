// Stand-in for the Alibaba Baichuan SDK (com.alibaba.baichuan.trade.biz.context): a trade page's result. The
// stand-in's trade pages never succeed, so none is ever made.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
