/*
 * Resolves a Uri to a filesystem path string for code that needs a path rather than a Uri.
 */
package com.cyvatra.app.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 文件工具类
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * 把 Uri 转成文件路径：file:// 直接取路径，content:// 查媒体库的 _data 列；取不到时返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                // Asks the provider for the image _data column only. A null cursor, an empty
                // result or a missing column all fall through to null.
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } finally {
                // Runs on the early return as well, so the cursor is closed on every path.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Reached for any scheme other than file and content.
        return null;
    }
}
