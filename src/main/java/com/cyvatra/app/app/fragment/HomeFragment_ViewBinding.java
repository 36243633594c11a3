/*
 * Connects HomeFragment's view fields to the views in its inflated layout and links the news
 * entry's clicks to onNewsEntryClick. The constructor looks up every view and fails if one is
 * missing or has the wrong type. unbind reverses this: it nulls each field, removes the click
 * listener, and may be called only once per binding.
 */
package com.cyvatra.app.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.widget.LooperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View llNewsEntryView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Fails at once if the id is absent or the view is not of the given class; the quoted text
    // names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_news_entry, "field 'llNewsEntry' and method 'onNewsEntryClick'");
    target.llNewsEntry = Utils.castView(view, R.id.ll_news_entry, "field 'llNewsEntry'", LinearLayout.class);
    llNewsEntryView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // opens NewsActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsEntryClick();
      }
    });
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.rvNavClass = Utils.findRequiredViewAsType(source, R.id.rv_nav_class, "field 'rvNavClass'", RecyclerView.class);
    target.ivLeftAd = Utils.findRequiredViewAsType(source, R.id.iv_left_ad, "field 'ivLeftAd'", ImageView.class);
    target.ivRightTopAd = Utils.findRequiredViewAsType(source, R.id.iv_right_top_ad, "field 'ivRightTopAd'", ImageView.class);
    target.ivRightBottomAd = Utils.findRequiredViewAsType(source, R.id.iv_right_bottom_ad, "field 'ivRightBottomAd'", ImageView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.ltvHeadlines = Utils.findRequiredViewAsType(source, R.id.ltv_headline, "field 'ltvHeadlines'", LooperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.llNewsEntry = null;
    target.bannerHome = null;
    target.rvNavClass = null;
    target.ivLeftAd = null;
    target.ivRightTopAd = null;
    target.ivRightBottomAd = null;
    target.rvGoodsList = null;
    target.ltvHeadlines = null;

    // Removing the listener stops a later click from calling into the fragment after it is
    // unbound.
    llNewsEntryView.setOnClickListener(null);
    llNewsEntryView = null;
  }
}
