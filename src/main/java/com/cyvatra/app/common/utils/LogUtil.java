/*
 * Error-level logging with a fixed or a given tag. String.valueOf logs a null message as "null".
 */
package com.cyvatra.app.common.utils;

import android.util.Log;

/**
 * Log.e wrapper with a default tag.
 */
public class LogUtil {

    private static final String TAG = "cyvatra";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
