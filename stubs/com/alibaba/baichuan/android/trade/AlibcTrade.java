// Stand-in for the Alibaba Baichuan SDK's AlibcTrade (com.alibaba.baichuan.android.trade), which no registry
// serves. No Taobao page can be opened here: show() records the page (getLastPage, for tests) and answers that
// nothing was paid, through the callback's onFailure.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    /** The code onFailure receives: the page closed unpaid. */
    public static final int UNPAID = -1;
    private static AlibcBasePage lastPage;

    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        lastPage = page;
        if (callback != null) {
            callback.onFailure(UNPAID, "未支付");
        }
        return 0;
    }

    /** Test hook: the page of the last show(), or null. */
    public static AlibcBasePage getLastPage() {
        return lastPage;
    }
}
