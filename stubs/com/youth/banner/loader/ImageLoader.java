// Stand-in for youth5201314's banner 1.4.x (com.youth.banner): the app supplies the image loading; the banner
// asks for one ImageView per image and hands it the image's path object.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
