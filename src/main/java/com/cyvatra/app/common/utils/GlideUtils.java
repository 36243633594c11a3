/*
 * Loads an image URL into an ImageView through Glide, bound to the given context, with one
 * drawable resource shown while loading and again on failure.
 */
package com.cyvatra.app.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载工具类
 */
public class GlideUtils {

    private GlideUtils() {
    }

    /**
     * 加载网络图片，加载中和失败时显示 placeholder
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
