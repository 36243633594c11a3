/*
 * Shrinks a Bitmap by encoding it as JPEG at falling quality, then decodes the final bytes back
 * into a new Bitmap.
 */
package com.cyvatra.app.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 图片压缩工具类
 */
public class BitmapUtils {

    /** 压缩后的目标大小（KB） */
    private static final int MAX_SIZE_KB = 100;

    private BitmapUtils() {
    }

    /**
     * 按质量压缩，直到 JPEG 不超过 100KB（质量最低降到 10）
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Size is checked in whole KB by integer division, so up to 102,399 bytes still counts as
        // 100 KB. Quality steps from 100 down to 10, which means at most nine re-encodes.
        while (baos.toByteArray().length / 1024 > MAX_SIZE_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(bais, null, null);
    }
}
