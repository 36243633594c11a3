package com.cyvatra.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

import apiserver.ApiServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test helpers: the stand-in server (one per JVM, found again by every Robolectric sandbox through
 * its port property), bounded waits on the main looper, and reading what a screen shows.
 */
public final class Ui {

    private Ui() {
    }

    /** Starts the stand-in server once per JVM and points the app's base URL at it. */
    public static void server() {
        try {
            // A system property is JVM-wide, whereas a static field would be new in each
            // Robolectric sandbox, so this is how the server is found again.
            if (System.getProperty(ApiServer.PORT_PROPERTY) == null) {
                // Port 0 lets the system choose a free port.
                ApiServer.start(0);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("api.base.url", "http://127.0.0.1:" + System.getProperty(ApiServer.PORT_PROPERTY) + "/");
    }

    /** Idles the main looper until the condition holds, for at most thirty seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        // Wall-clock bound, so a condition that never holds fails after 30 s instead of hanging.
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                // The looper is run before each check so that callbacks posted from network
                // threads are delivered.
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met within 30 s");
                }
                // The sleep gives background requests time to finish between polls.
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // Rethrown as it is, so the timeout message is not wrapped.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen's texts contain the given text. */
    public static void waitForText(final Activity activity, final String text) {
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Every visible text below the view, one line each. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Invisible and gone views are skipped along with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so no blank lines appear.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Launches the activity that the last started intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        // This consumes the intent, so each follow needs its own start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        try {
            // Needs an explicit component; for an implicit intent getComponent() is null.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Scrolls the list to its end and pulls up; waits until the load has finished. */
    public static void loadMore(SmartRefreshLayout layout, RecyclerView list) {
        // Scrolls to the last item; the wait then confirms the list cannot scroll further down.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> !list.canScrollVertically(1));
        pull(layout, -600);
        // Checked straight after the drag, before the load can finish.
        if (!layout.isLoading()) {
            throw new AssertionError("no load-more started");
        }
        waitFor(() -> !layout.isLoading());
    }

    /** A finger drag on the view: dy &gt; 0 pulls down (refresh), dy &lt; 0 pulls up (load more). */
    public static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten steps spread over dy; for -600 the y values go 340, 280 … down to -200.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, 400 + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
    }

    /** Posts JSON straight to the stand-in server, as another device would. */
    public static void post(String path, String json) throws Exception {
        // The base URL ends in "/", so the path is given without a leading one.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Asking for the response code sends the request; any status but 200 fails.
        if (c.getResponseCode() != 200) {
            throw new AssertionError("HTTP " + c.getResponseCode());
        }
    }
}
