// Stand-in for the Umeng common SDK (com.umeng.commonsdk), which no registry serves: init records the app key; the log switch changes nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        appKey = appkey;
    }

    /**
     * Empty here, so logging stays as it is; the Umeng SDK switches its own log output with this
     * flag.
     */
    public static void setLogEnabled(boolean enabled) {
    }

    /** The app key given to init (null before init). */
    public static String getAppKey() {
        return appKey;
    }
}
