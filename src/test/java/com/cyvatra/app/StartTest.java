package com.cyvatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvatra.app.app.activity.GuideActivity;
import com.cyvatra.app.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start job: launcher → guide's finish button → main screen with the home tab's goods from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainWithServerGoods() {
        Ui.server();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        guide.findViewById(R.id.finish_btn).performClick();
        MainActivity main = Ui.follow(guide);
        Ui.waitForText(main, "手撕面包整箱早餐");
        String screen = Ui.texts(main.getWindow().getDecorView());
        assertTrue(screen, screen.contains("女装") && screen.contains("为你推荐"));
        // The guide finishes once it has handed off to the main screen.
        assertTrue(guide.isFinishing());
        // the guide is shown once: the next launch goes straight to the main screen
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The second launch sees that the guide was already shown, within this same test, and
        // finishes at once.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
