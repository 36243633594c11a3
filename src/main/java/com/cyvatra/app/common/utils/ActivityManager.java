/*
 * Keeps a static list of open activities so that removeAll can finish every one of them in a
 * single call.
 */
package com.cyvatra.app.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用自己的 Activity 栈：BaseActivity 在 onCreate 时加入、onDestroy 时移除，
 * removeAll 关闭栈里所有页面（例如登录成功后回到首页前）。
 */
public class ActivityManager {

    private static final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有已记录的页面；列表先复制，因为 finish 之后 onDestroy 会再调用 remove
     */
    public static void removeAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared here because finish only schedules onDestroy, so the remove calls that come
        // later find nothing left to take out.
        activities.clear();
    }
}
