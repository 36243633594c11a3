/*
 * Binds PayModeActivity's price label and its two payment-option rows to the activity's fields.
 * Clicks on both rows go to the activity's single onClick. The constructor must run on the UI
 * thread after the layout is set. unbind undoes every field assignment and listener, then lets the
 * base binding release its own views.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class PayModeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayModeActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this row.
   */
  private View rlAliView;

  private View rlWechatView;

  @UiThread
  public PayModeActivity_ViewBinding(PayModeActivity target) {
    // The window's decor view is the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayModeActivity_ViewBinding(final PayModeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.pm_tv_price, "field 'tv_price'", TextView.class);
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.pm_rl_ali, "field 'rl_ali' and method 'onClick'");
    target.rl_ali = Utils.castView(view, R.id.pm_rl_ali, "field 'rl_ali'", RelativeLayout.class);
    rlAliView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pm_rl_wechat, "field 'rl_wechat' and method 'onClick'");
    target.rl_wechat = Utils.castView(view, R.id.pm_rl_wechat, "field 'rl_wechat'", RelativeLayout.class);
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayModeActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.rl_ali = null;
    target.rl_wechat = null;

    rlAliView.setOnClickListener(null);
    rlAliView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;

    super.unbind();
  }
}
