/*
 * Base activity that owns a presenter for its whole lifetime and opens products through the
 * Baichuan trade SDK. onCreate builds the presenter, attaches this activity as its view, then runs
 * the base onCreate, while onDestroy detaches it before the base teardown. The static
 * showTbProduct is package-visible, so BaseMvpFragment reuses it.
 */
package com.cyvatra.app.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.common.utils.LogUtil;

/**
 * MVP 页面的基类：presenter 由 initPresenter() 创建，在 onCreate 开始时（initView 之前）绑定本页面，
 * onDestroy 时解绑（同时取消未完成的请求）。
 */
public abstract class BaseMvpActivity<V, P extends BasePresent<V>> extends BaseActivity {

    private static final String TAG = "BaseMvpActivity";

    protected P mPresenter;

    public abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Attachment happens before super.onCreate, so anything the base onCreate triggers already
        // finds a presenter with its view set.
        mPresenter = initPresenter();
        // The cast is unchecked: the subclass must itself implement V, because erasure lets a
        // mismatch pass here and fail only where the presenter uses its view.
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 在淘宝（百川）中打开商品
     */
    public void jumpToTBModule(Activity activity, ProductBean bean) {
        showTbProduct(activity, bean);
    }

    /**
     * 用百川打开商品链接：有优惠券链接时打开优惠券链接，否则打开商品链接；结果只记日志
     */
    static void showTbProduct(Activity activity, ProductBean bean) {
        // Example: a coupon_click_url that is null or "" makes isEmpty true, so click_url is
        // opened; any other value means the coupon link wins.
        String url = TextUtils.isEmpty(bean.getCoupon_click_url()) ? bean.getClick_url() : bean.getCoupon_click_url();
        AlibcShowParams showParams = new AlibcShowParams();
        AlibcTrade.show(activity, new AlibcPage(url), showParams, null, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                LogUtil.e(TAG, "onTradeSuccess");
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.e(TAG, "onFailure: " + code + " " + msg);
            }
        });
    }
}
