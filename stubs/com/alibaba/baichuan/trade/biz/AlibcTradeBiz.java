// Stand-in for the Alibaba Baichuan SDK (com.alibaba.baichuan.trade.biz), which no registry serves: the stand-in logs nothing, so the debug
// switch changes nothing.
package com.alibaba.baichuan.trade.biz;

public class AlibcTradeBiz {

    public static void turnOffDebug() {
    }
}
