// Stand-in for youth5201314's banner 1.4.x (com.youth.banner): reports a tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
