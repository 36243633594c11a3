/*
 * Connects OrderActivity's fields and click methods to views under a root view, and releases them
 * in unbind. Both group buttons become fields and click targets; the TabLayout and ViewPager
 * become fields only. The one-argument constructor uses the activity window's decor view as the
 * root.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class OrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderActivity target;

  /**
   * Clicked views are stored here so that unbind can remove their listeners.
   */
  private View view2131624231;

  private View view2131624232;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is looked up once and then cast for the field, because it serves both as the
    // tvTbOrder field and as the onTbSelected click target.
    view = Utils.findRequiredView(source, R.id.tv_tb_order, "field 'tvTbOrder' and method 'onTbSelected'");
    target.tvTbOrder = Utils.castView(view, R.id.tv_tb_order, "field 'tvTbOrder'", TextView.class);
    view2131624231 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTbSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_order, "field 'tvIntegralOrder' and method 'onIntegralSelected'");
    target.tvIntegralOrder = Utils.castView(view, R.id.tv_integral_order, "field 'tvIntegralOrder'", TextView.class);
    view2131624232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntegralSelected();
      }
    });
    // The TabLayout and ViewPager have no click handlers, so only the activity's fields refer to
    // them.
    target.tlOrderClass = Utils.findRequiredViewAsType(source, R.id.tl_order_class, "field 'tlOrderClass'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTbOrder = null;
    target.tvIntegralOrder = null;
    target.tlOrderClass = null;
    target.vpOrder = null;

    // The listeners are detached so the views stop referring back to the activity through them.
    view2131624231.setOnClickListener(null);
    view2131624231 = null;
    view2131624232.setOnClickListener(null);
    view2131624232 = null;

    // The base class is unbound after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
