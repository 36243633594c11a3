/*
 * Rotates HTML strings on one line using two stacked TextViews. The view on screen slides up by
 * the view height while the other rises from below, and then their roles swap. A Runnable posted
 * on this view repeats the switch every interval while running is set and there are at least two
 * items. setTipList, resume, attach and detach all go through removeCallbacks first, so at most
 * one loop is pending. Nothing cycles until resume has been called.
 */
package com.cyvatra.app.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直轮播的头条控件：两个 TextView 交替，每 3 秒当前条目向上移出、下一条从下方移入。
 * 条目是 HTML 文本；resume / pause 开始和停止轮播（跟随页面的 onResume / onPause）
 */
public class LooperTextView extends FrameLayout {

    /** 每条停留的时间（毫秒） */
    private static final long INTERVAL = 3000L;
    /** 切换动画时长（毫秒） */
    private static final long ANIM_DURATION = 400L;

    private final List<String> tips = new ArrayList<>();
    /**
     * Index into tips of the item currently in currentView.
     */
    private int currentIndex;
    private boolean running;

    private TextView currentView;
    private TextView nextView;

    /**
     * Reposts itself without checking running, so pause and detach stop it by removing the pending
     * callback.
     */
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, INTERVAL);
        }
    };

    public LooperTextView(Context context) {
        this(context, null);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentView = newTextView(context);
        nextView = newTextView(context);
        addView(currentView);
        addView(nextView);
    }

    private TextView newTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    /**
     * 设置要轮播的条目并从第一条开始显示
     */
    public void setTipList(List<String> tipList) {
        removeCallbacks(loopTask);
        tips.clear();
        if (tipList != null) {
            tips.addAll(tipList);
        }
        currentIndex = 0;
        currentView.animate().cancel();
        nextView.animate().cancel();
        currentView.setTranslationY(0);
        currentView.setText(tips.isEmpty() ? "" : Html.fromHtml(tips.get(0)));
        nextView.setText("");
        // Parks the spare view below the visible area. Before the first layout, getHeight is 0 and
        // the views overlap, but the spare one is empty.
        nextView.setTranslationY(getHeight());
        scheduleLoop();
    }

    /**
     * 开始（继续）轮播
     */
    public void resume() {
        running = true;
        scheduleLoop();
    }

    /**
     * 暂停轮播
     */
    public void pause() {
        running = false;
        removeCallbacks(loopTask);
    }

    private void scheduleLoop() {
        removeCallbacks(loopTask);
        // An empty or single-item list never cycles. Before resume, running is false, so nothing
        // is posted.
        if (running && tips.size() > 1) {
            postDelayed(loopTask, INTERVAL);
        }
    }

    private void showNext() {
        if (tips.size() < 2) {
            return;
        }
        // Wraps to the start, so with three items the index runs 1, 2, 0, 1.
        currentIndex = (currentIndex + 1) % tips.size();
        int height = getHeight();
        nextView.setText(Html.fromHtml(tips.get(currentIndex)));
        nextView.setTranslationY(height);
        nextView.animate().translationY(0).setDuration(ANIM_DURATION).start();
        currentView.animate().translationY(-height).setDuration(ANIM_DURATION).start();
        // Swapped so that currentView always names the view now on screen, which the next switch
        // moves out.
        TextView temp = currentView;
        currentView = nextView;
        nextView = temp;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(loopTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts on reattach only if running is still set, because detach removed the callback
        // without clearing the flag.
        scheduleLoop();
    }
}
