package com.cyvatra.app.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具类
 */
public class ToastUtils {

    private ToastUtils() {
    }

    /**
     * 短时间显示 Toast
     */
    public static void showShort(Context context, CharSequence message) {
        // Needs a thread with a Looper, normally the main thread, or makeText throws.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
