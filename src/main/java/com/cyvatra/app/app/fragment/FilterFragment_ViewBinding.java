/*
 * Binds FilterFragment's annotated fields to views found by id in the inflated layout, and routes
 * clicks on the OK button to onClicked. unbind clears every one of those fields and removes the
 * click listener, so the fragment stops holding views once its layout is gone.
 */
package com.cyvatra.app.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  /**
   * Keeps the OK button so that unbind can detach its listener after the target's fields have been
   * set to null.
   */
  private View view7f0902a4;

  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    target.tvPriceRange = Utils.findRequiredViewAsType(source, R.id.tv_price_range, "field 'tvPriceRange'", TextView.class);
    target.llPriceRange = Utils.findRequiredViewAsType(source, R.id.ll_price_range, "field 'llPriceRange'", LinearLayout.class);
    target.edt_keywords = Utils.findRequiredViewAsType(source, R.id.edt_keywords, "field 'edt_keywords'", EditText.class);
    target.edt_low_price = Utils.findRequiredViewAsType(source, R.id.edt_low_price, "field 'edt_low_price'", EditText.class);
    target.edt_high_price = Utils.findRequiredViewAsType(source, R.id.edt_high_price, "field 'edt_high_price'", EditText.class);
    target.rv_pindao = Utils.findRequiredViewAsType(source, R.id.screening_rv_pindao, "field 'rv_pindao'", RecyclerView.class);
    target.rv_classify = Utils.findRequiredViewAsType(source, R.id.screening_rv_classify, "field 'rv_classify'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
    // One lookup serves as both the btn_ok field and the view the click listener is attached to.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    view7f0902a4 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap does not start two result activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.ll_jf_gone = Utils.findRequiredViewAsType(source, R.id.ll_jf_gone, "field 'll_jf_gone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // target is null after the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceRange = null;
    target.llPriceRange = null;
    target.edt_keywords = null;
    target.edt_low_price = null;
    target.edt_high_price = null;
    target.rv_pindao = null;
    target.rv_classify = null;
    target.flowLayout = null;
    target.btn_ok = null;
    target.ll_jf_gone = null;

    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
  }
}
