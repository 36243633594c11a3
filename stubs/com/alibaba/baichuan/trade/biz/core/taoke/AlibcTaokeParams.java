// Stand-in for the Alibaba Baichuan SDK (com.alibaba.baichuan.trade.biz.core.taoke): the Taoke (affiliate) pid.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    private String pid;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }
}
