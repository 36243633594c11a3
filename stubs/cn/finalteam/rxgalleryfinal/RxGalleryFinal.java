// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), which no registry serves. There is no gallery app, so
// openGallery() "picks" the file a test has set with setNextPickedFile (nothing set = the user left the gallery
// without a pick). On a later main-thread turn it crops the image (when crop() was asked; a centred square JPEG
// copy in the cache dir), sends an ImageRadioResultEvent to the subscriber, then hands the cropped File to
// RxGalleryListener's IRadioImageCheckedListener.cropAfter. Single images only.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.utils.Logger;

public class RxGalleryFinal {
    private static File nextPickedFile;
    private final Context context;
    private boolean crop;
    private RxBusResultDisposable<ImageRadioResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    /** Test hook: the image the next openGallery() picks (used once). */
    public static void setNextPickedFile(File file) {
        nextPickedFile = file;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal crop() {
        crop = true;
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageRadioResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        final File picked = nextPickedFile;
        nextPickedFile = null;
        if (picked == null) {
            Logger.i("gallery closed without a pick");
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(picked);
            }
        });
    }

    private void deliver(File picked) {
        ImageCropBean bean = new ImageCropBean();
        bean.setOriginalPath(picked.getAbsolutePath());
        File cropped = null;
        if (crop) {
            cropped = cropImage(context, picked);
            if (cropped == null) {
                if (subscriber != null) {
                    subscriber.onError(new IOException("not a readable image: " + picked));
                }
                return;
            }
            bean.setCropPath(cropped.getAbsolutePath());
        }
        if (subscriber != null) {
            subscriber.onNext(new ImageRadioResultEvent(bean));
        }
        IRadioImageCheckedListener listener = RxGalleryListener.getInstance().getRadioImageCheckedListener();
        if (cropped != null && listener != null) {
            listener.cropAfter(cropped);
        }
    }

    /** The crop step: a centred square JPEG copy in the cache dir; null if src is not a readable image. */
    private static File cropImage(Context context, File src) {
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        File out = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            return null;
        }
        return out;
    }
}
