/*
 * Configures third-party SDKs once per process. A static block registers WeChat and QQ sharing
 * credentials when the class loads. onCreate enables vector drawables from resources, starts Umeng
 * analytics with logging on, turns off the Alibaba trade debug flags and starts the trade SDK
 * asynchronously. The default Taoke pid is applied only inside the success callback, so it stays
 * unset until that initialisation finishes.
 */
package com.cyvatra.app.app.application;

import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.AlibcTradeBiz;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.AlibcTradeCommon;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class MyApp extends MultiDexApplication {

    private final static String TAG = "MyApp";

    static {
        // Runs at class load, before onCreate, so both share platforms are configured before any
        // sharing call can happen.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID",
                "YOUR_WEIXIN_APP_SECRET");
        //微信 appid appsecret
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        // QQ,QQ空间 appid appkey
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //使用支持库时，允许从资源中加载VectorDrawable
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        //友盟appkey
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "", UMConfigure.DEVICE_TYPE_PHONE, null);
        //设置LOG打开
        UMConfigure.setLogEnabled(true);
        // 关闭debug模式
        AlibcTradeCommon.turnOffDebug();
        AlibcTradeBiz.turnOffDebug();
        // 初始化成功后设置项目默认pid
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                // The pid is set only after a successful init; on failure no pid is applied and
                // the error code and message are only logged.
                AlibcTaokeParams taoKeParams = new AlibcTaokeParams();
                taoKeParams.setPid("YOUR_TAOKE_PID");
                AlibcTradeSDK.setTaokeParams(taoKeParams);
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e(TAG, "onFailure: code:" + code + " msg:" + msg);
            }
        });
    }
}
