// Stand-in for the Alibaba Baichuan SDK (com.alibaba.baichuan.trade.common), which no registry serves: the stand-in logs nothing, so the debug
// switch changes nothing.
package com.alibaba.baichuan.trade.common;

public class AlibcTradeCommon {

    public static void turnOffDebug() {
    }
}
