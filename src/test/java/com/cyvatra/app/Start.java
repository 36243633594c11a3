/*
 * Runs the launch path once for a person to look at: it starts the local API server, opens
 * GuideActivity with a launcher intent, taps its finish button and follows to MainActivity. It
 * waits until a price sign shows, then prints the visible texts and saves the screen as a PNG.
 * NATIVE graphics mode makes drawing give real pixels for the saved image.
 */
package com.cyvatra.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cyvatra.app.app.activity.GuideActivity;
import com.cyvatra.app.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a user would: the stand-in server, then the launcher (GuideActivity), its
 * finish button, and MainActivity. Prints the texts on screen and saves target/start.png.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Ui.server();
        System.out.println("stand-in server: " + System.getProperty("api.base.url"));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.cyvatra.app", GuideActivity.class.getName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        guide.findViewById(R.id.finish_btn).performClick();
        final MainActivity main = Ui.follow(guide);
        // A price sign on screen means the home goods have loaded.
        Ui.waitFor(() -> Ui.texts(main.getWindow().getDecorView()).contains("¥"));
        System.out.println(Ui.texts(main.getWindow().getDecorView()));
        save(main, new File("target/start.png"));
        System.out.println("screen saved to target/start.png");
    }

    /**
     * Draws the window's decor view at its laid-out size; a view with zero width or height makes
     * createBitmap throw. PNG is lossless, so the quality argument has no effect.
     */
    static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
