/*
 * Builds a share listener that reports each outcome as a short Toast in the given activity. A
 * start event shows nothing.
 */
package com.cyvatra.app.common.utils;

import android.app.Activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟分享工具类
 */
public class ShareUtils {

    private ShareUtils() {
    }

    /**
     * 分享结果回调：成功、失败和取消都用 Toast 提示
     */
    public static UMShareListener getShareListener(final Activity activity) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.showShort(activity, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The error text is appended after a colon only when both the throwable and its
                // message are present. Otherwise the plain failure text is shown.
                ToastUtils.showShort(activity, "分享失败" + (t == null || t.getMessage() == null ? "" : "：" + t.getMessage()));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtils.showShort(activity, "分享已取消");
            }
        };
    }
}
