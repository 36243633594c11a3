/*
 * Wraps RxGalleryFinal to pick one gallery image and crop it. Each getInstance call builds a new
 * wrapper around a fresh RxGalleryFinal for the given activity. The pick result goes to the RxBus
 * subscriber, while the crop result goes to a listener set on the library's shared
 * RxGalleryListener, which onCropImageResult sets. That listener should therefore be registered
 * before the crop finishes.
 */
package com.cyvatra.app.common.utils;

import android.app.Activity;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

/**
 * RxGalleryFinal 的封装：从相册单选一张图片并裁剪，裁剪后的文件通过 IRadioImageCheckedListener.cropAfter 返回
 */
public class RxGalleryMyApi {

    private final RxGalleryFinal rxGalleryFinal;

    private RxGalleryMyApi(Activity activity) {
        rxGalleryFinal = RxGalleryFinal.with(activity);
    }

    public static RxGalleryMyApi getInstance(Activity activity) {
        return new RxGalleryMyApi(activity);
    }

    /**
     * 打开相册（单选一张）并裁剪，选中图片时回调 result
     */
    public RxGalleryMyApi openGalleryRadioImgDefault(RxBusResultDisposable<ImageRadioResultEvent> result) {
        rxGalleryFinal
                .crop()
                .subscribe(result)
                .openGallery();
        return this;
    }

    /**
     * 设置裁剪完成的回调
     */
    public RxGalleryMyApi onCropImageResult(IRadioImageCheckedListener listener) {
        RxGalleryListener.getInstance().setRadioImageCheckedListener(listener);
        return this;
    }
}
