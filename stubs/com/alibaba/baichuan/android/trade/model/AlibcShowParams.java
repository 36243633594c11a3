// Stand-in for the Alibaba Baichuan SDK (com.alibaba.baichuan.android.trade.model): how a trade page is shown.
// The stand-in shows no page, so it carries no options.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {
}
