// Stand-in for the Alibaba Baichuan SDK's AlibcTradeSDK (com.alibaba.baichuan.android.trade), which no registry
// serves: init reports success at once; the default Taoke params are recorded.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

public class AlibcTradeSDK {
    private static AlibcTaokeParams taokeParams;

    public static void asyncInit(Application app, AlibcTradeInitCallback callback) {
        // Answers before returning, unlike the SDK's asynchronous init.
        callback.onSuccess();
    }

    public static void setTaokeParams(AlibcTaokeParams params) {
        taokeParams = params;
    }

    /** The default Taoke params set after init (null before). */
    public static AlibcTaokeParams getTaokeParams() {
        return taokeParams;
    }
}
