// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal): its log helper.
package cn.finalteam.rxgalleryfinal.utils;

import android.util.Log;

public class Logger {
    public static void i(String msg) {
        Log.i("RxGalleryFinal", msg);
    }
}
