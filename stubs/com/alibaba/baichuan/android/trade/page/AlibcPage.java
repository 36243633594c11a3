// Stand-in for the Alibaba Baichuan SDK (com.alibaba.baichuan.android.trade.page): a Taobao page given by URL.
package com.alibaba.baichuan.android.trade.page;

public class AlibcPage extends AlibcBasePage {
    private final String url;

    public AlibcPage(String url) {
        this.url = url;
    }

    @Override
    public String genOpenUrl() {
        return url;
    }
}
