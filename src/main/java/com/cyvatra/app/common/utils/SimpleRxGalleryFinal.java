/*
 * Takes an avatar photo in three steps. init stores the listener, openCamera starts the camera for
 * a result from the listener's activity, and that activity hands its onActivityResult to this
 * class. The single shared instance holds one listener at a time and clears it before reporting,
 * so each capture ends in at most one of cancel, error or success. The small bitmap in the result
 * extras is center-cropped to a square and written as a JPEG to the cache directory.
 */
package com.cyvatra.app.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照取头像：openCamera 打开系统相机，页面在 onActivityResult 里转交结果；
 * 照片裁成居中的正方形，存到缓存目录后通过 onCropSuccess 返回文件 Uri
 */
public class SimpleRxGalleryFinal {

    /**
     * Matched in onActivityResult so that results of the page's other requests are ignored.
     */
    private static final int REQUEST_CAMERA = 0x1111;

    private static SimpleRxGalleryFinal instance;

    private RxGalleryFinalCropListener listener;

    private SimpleRxGalleryFinal() {
    }

    public static SimpleRxGalleryFinal get() {
        if (instance == null) {
            instance = new SimpleRxGalleryFinal();
        }
        return instance;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 打开系统相机（返回缩略图）
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // init must have been called first. The listener's activity is the one that receives
            // the camera result.
            listener.getSimpleActivity().startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            listener.onCropError("没有可用的相机");
        }
    }

    /**
     * 由页面的 onActivityResult 调用；不是拍照的请求不处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA || listener == null) {
            return;
        }
        RxGalleryFinalCropListener cropListener = listener;
        // 结果只回调一次，之后不再持有页面
        listener = null;
        if (resultCode != Activity.RESULT_OK) {
            cropListener.onCropCancel();
            return;
        }
        Bundle extras = data == null ? null : data.getExtras();
        Object photo = extras == null ? null : extras.get("data");
        if (!(photo instanceof Bitmap)) {
            cropListener.onCropError("拍照失败");
            return;
        }
        Bitmap bitmap = (Bitmap) photo;
        // Center crop: a 160x120 thumbnail gives a size of 120 and offsets of (20, 0).
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        // The current time in the name gives each capture its own cache file.
        File file = new File(cropListener.getSimpleActivity().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                square.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            cropListener.onCropError("保存图片失败");
            return;
        }
        cropListener.onCropSuccess(Uri.fromFile(file));
    }

    /**
     * 裁剪结果回调
     */
    public interface RxGalleryFinalCropListener {

        @NonNull
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(@Nullable Uri uri);

        void onCropError(@NonNull String errorMessage);
    }
}
