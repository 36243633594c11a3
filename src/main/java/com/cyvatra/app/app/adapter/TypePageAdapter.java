/*
 * Pages a ViewPager through a caller-supplied fragment list with matching titles. The page count
 * follows the fragment list, so titles must have at least as many entries, or getPageTitle throws
 * ArrayIndexOutOfBoundsException.
 */
package com.cyvatra.app.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 按类型分页的适配器：第 i 页是 fragments[i]，标题是 titles[i]（TabLayout.setupWithViewPager 取用）。
 */
public class TypePageAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<Fragment> fragments;

    public TypePageAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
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

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
