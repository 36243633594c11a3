// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize), which no registry serves. open() shows no
// share board: it shares to the first platform of the display list, keeps itself as the last share (getLastShare,
// for tests) and reports onStart then onResult for that platform (onError when the list is empty).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static ShareAction lastShare;
    private UMWeb web;
    private UMImage image;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
    }

    /** Test hook: the last opened share, or null. */
    public static ShareAction getLastShare() {
        return lastShare;
    }

    public static void clearLastShare() {
        lastShare = null;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The callbacks run before open() returns; in the Umeng SDK they arrive later, after the user
     * has picked and finished a share.
     */
    public void open() {
        platform = displayList.length > 0 ? displayList[0] : null;
        lastShare = this;
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (platform == null) {
            listener.onError(null, new IllegalStateException("stand-in: empty display list"));
        } else {
            listener.onResult(platform);
        }
    }

    public UMWeb getWeb() {
        return web;
    }

    public UMImage getImage() {
        return image;
    }

    /** The platform shared to by open(). */
    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}
