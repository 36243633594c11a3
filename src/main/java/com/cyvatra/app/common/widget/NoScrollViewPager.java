/*
 * A ViewPager that ignores all touch, so pages change only through setCurrentItem, and both
 * setCurrentItem forms switch without animation. Before moving to item 3, it reads the "is_login"
 * flag through SPUtils. If the flag is false and a listener is set, the switch is cancelled and
 * the listener is told which item was wanted.
 */
package com.cyvatra.app.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyvatra.app.common.utils.SPUtils;

/**
 * 首页的 ViewPager：不能左右滑动，切换页面没有动画；
 * 未登录时拒绝切换到“我的”页（下标 3），改为通过 CheckLoginListener 请求登录
 */
public class NoScrollViewPager extends ViewPager {

    /** 需要登录才能进入的页面 */
    private static final int LOGIN_ITEM = 3;

    private CheckLoginListener checkLoginListener;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckLoginListener(CheckLoginListener listener) {
        this.checkLoginListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods keeps swipes from moving pages and leaves
        // touches to the child views.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Without a listener the guard is off, and item 3 opens even when the user is not logged
        // in.
        if (item == LOGIN_ITEM && checkLoginListener != null
                && !(boolean) SPUtils.get(getContext(), "is_login", false)) {
            checkLoginListener.jumpToLogin(item);
            return;
        }
        super.setCurrentItem(item, false);
    }

    /**
     * 页面切换被拒绝时请求登录，item 为想要进入的页面
     */
    public interface CheckLoginListener {
        void jumpToLogin(int item);
    }
}
