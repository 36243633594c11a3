// Stand-in for the Alibaba Baichuan SDK (com.alibaba.baichuan.android.trade.page): the user's Taobao order list.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcBasePage {
    private final int status;
    private final boolean allOrder;

    public AlibcMyOrdersPage(int status, boolean allOrder) {
        this.status = status;
        this.allOrder = allOrder;
    }

    /** A made-up address naming the page and its arguments (the stand-in opens nothing). */
    @Override
    public String genOpenUrl() {
        return "taobao-myorders?status=" + status + "&allOrder=" + allOrder;
    }
}
