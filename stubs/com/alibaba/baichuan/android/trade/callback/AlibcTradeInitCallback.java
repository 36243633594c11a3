// Stand-in for the Alibaba Baichuan SDK (com.alibaba.baichuan.android.trade.callback): SDK init result.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
