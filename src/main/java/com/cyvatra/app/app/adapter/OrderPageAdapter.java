package com.cyvatra.app.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyvatra.app.app.fragment.OrderFragment;

import java.util.List;

/**
 * 订单分页适配器：第 i 页是 fragments[i]，标题是 titles[i]。
 */
public class OrderPageAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<OrderFragment> fragments;

    public OrderPageAdapter(FragmentManager fm, String[] titles, List<OrderFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same position indexes titles in getPageTitle, so both must stay in the same order.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list alone; a shorter titles array throws in
        // getPageTitle.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * OrderActivity swaps adapters on the same ViewPager (淘宝订单 / 积分订单). FragmentPagerAdapter
     * finds pages by a tag made of the pager id and this id, so a position-based id would hand the
     * other list's fragments back; the id of each fragment instance keeps the two lists apart.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }
}
