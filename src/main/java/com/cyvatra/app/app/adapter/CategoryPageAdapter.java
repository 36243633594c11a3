package com.cyvatra.app.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyvatra.app.app.model.CategoryBean;

import java.util.List;

/**
 * 首页分类分页适配器：第 i 页是 fragments[i]，标题是第 i 个分类的名称。
 * Both lists are kept by reference; the caller fills them later and calls notifyDataSetChanged.
 */
public class CategoryPageAdapter extends FragmentPagerAdapter {

    private List<CategoryBean> categories;
    private List<Fragment> fragments;

    public CategoryPageAdapter(FragmentManager fm, List<CategoryBean> categories, List<Fragment> fragments) {
        super(fm);
        this.categories = categories;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when a page is first created, and it reuses the
        // fragment after that.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows fragments, so categories needs at least as many entries or
        // getPageTitle goes out of range.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }
}
