// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize), which no registry serves. Third-party sign-in
// is not rebuilt: getPlatformInfo signs in the account a test has set with setTestAccount (its Map is what
// onComplete receives, e.g. "uid", "name", "gender", "iconurl") and reports onError when none is set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action code the SDK passes for a user-info request. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> testAccount;

    /** Test hook: the account the next sign-ins return; null makes them fail. */
    public static void setTestAccount(Map<String, String> account) {
        testAccount = account;
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /**
     * The callbacks run before this returns; the Umeng SDK calls back later, once the platform app
     * answers through onActivityResult.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (testAccount == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("stand-in: no test account set for " + platform));
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(testAccount));
        }
    }

    /** Nothing to forward: the stand-in's callbacks have already run. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
