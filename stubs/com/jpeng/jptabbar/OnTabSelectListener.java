// Stand-in for JPTabBar (com.jpeng.jptabbar): tab selection callbacks.
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    /** A tab became the selected one. */
    void onTabSelect(int index);

    /** Asked before a tapped tab is selected; true keeps the current tab. */
    boolean onInterruptSelect(int index);
}
