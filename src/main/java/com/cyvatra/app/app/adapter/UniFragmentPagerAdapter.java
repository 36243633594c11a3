/*
 * Pages a ViewPager through the given fragments in list order. FragmentPagerAdapter keeps created
 * fragments in the FragmentManager, tagged by position, so reordering the list later still shows
 * the earlier fragment at that position.
 */
package com.cyvatra.app.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 主页底部各标签页的适配器；页面标题由底部标签栏提供，这里不给标题。
 */
public class UniFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public UniFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
