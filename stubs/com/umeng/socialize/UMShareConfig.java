// Stand-in for the Umeng share SDK (com.umeng.socialize): share options. The stand-in has no separate authorisation
// step, so the option changes nothing.
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
