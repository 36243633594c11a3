// Stand-in for the Alibaba Baichuan SDK (com.alibaba.baichuan.android.trade.page): a Taobao page to open.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    /** The address the page would open. */
    public abstract String genOpenUrl();
}
