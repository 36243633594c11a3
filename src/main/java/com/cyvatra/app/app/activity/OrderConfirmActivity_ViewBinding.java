/*
 * Binds OrderConfirmActivity's views to its fields and wires its clicks, matching the @BindView
 * and @OnClick annotations in that activity. The one-argument constructor binds against the
 * window's decor view. The two-argument one looks up each id and casts it to the field's type. For
 * the four clickable views it also keeps the view and installs a listener that calls
 * target.onClick. unbind reverses all of this, then runs the base unbind, and it may run only
 * once.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class OrderConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null means the bindings are gone, and a second unbind throws.
   */
  private OrderConfirmActivity target;

  /**
   * The four views that receive click listeners are kept so unbind can detach those listeners
   * later.
   */
  private View layoutChooseAddressView;
  private View ivJiaView;
  private View ivJianView;
  private View tvSubmitView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    // Lets the base binding run before this class's own lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with a message naming the field; castView
    // checks the view against the field's type.
    view = Utils.findRequiredView(source, R.id.oc_have_address, "field 'have_address'");
    target.have_address = Utils.castView(view, R.id.oc_have_address, "field 'have_address'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.oc_no_address, "field 'no_address'");
    target.no_address = Utils.castView(view, R.id.oc_no_address, "field 'no_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oc_ll_address, "field 'layout_choose_address' and method 'onClick'");
    target.layout_choose_address = Utils.castView(view, R.id.oc_ll_address, "field 'layout_choose_address'", LinearLayout.class);
    layoutChooseAddressView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat taps that arrive before the first
    // click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onClick, which switches on p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oc_tv_name, "field 'tv_name'");
    target.tv_name = Utils.castView(view, R.id.oc_tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oc_tv_phone, "field 'tv_phone'");
    target.tv_phone = Utils.castView(view, R.id.oc_tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oc_tv_address, "field 'tv_address'");
    target.tv_address = Utils.castView(view, R.id.oc_tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oc_title, "field 'tv_title'");
    target.tv_title = Utils.castView(view, R.id.oc_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oc_iv, "field 'iv_goods'");
    target.iv_goods = Utils.castView(view, R.id.oc_iv, "field 'iv_goods'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.oc_dic, "field 'tv_dic'");
    target.tv_dic = Utils.castView(view, R.id.oc_dic, "field 'tv_dic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oc_jifen, "field 'tv_jifen'");
    target.tv_jifen = Utils.castView(view, R.id.oc_jifen, "field 'tv_jifen'", TextView.class);
    // Quantity plus button: bound to a field and also wired to onClick.
    view = Utils.findRequiredView(source, R.id.oc_iv_jia, "field 'iv_jia' and method 'onClick'");
    target.iv_jia = Utils.castView(view, R.id.oc_iv_jia, "field 'iv_jia'", ImageView.class);
    ivJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Quantity minus button, wired the same way.
    view = Utils.findRequiredView(source, R.id.oc_iv_jian, "field 'iv_jian' and method 'onClick'");
    target.iv_jian = Utils.castView(view, R.id.oc_iv_jian, "field 'iv_jian'", ImageView.class);
    ivJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oc_tv_cur_num, "field 'tv_curNum'");
    target.tv_curNum = Utils.castView(view, R.id.oc_tv_cur_num, "field 'tv_curNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oc_tv_count, "field 'tv_count'");
    target.tv_count = Utils.castView(view, R.id.oc_tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oc_tv_price, "field 'tv_price'");
    target.tv_price = Utils.castView(view, R.id.oc_tv_price, "field 'tv_price'", TextView.class);
    // Submit button, also wired to onClick.
    view = Utils.findRequiredView(source, R.id.oc_tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.oc_tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oc_edt_remark, "field 'edt_remark'");
    target.edt_remark = Utils.castView(view, R.id.oc_edt_remark, "field 'edt_remark'", EditText.class);
  }

  @Override
  public void unbind() {
    // Keeps a local reference so the fields can still be cleared after this.target is nulled.
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.have_address = null;
    target.no_address = null;
    target.layout_choose_address = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_title = null;
    target.iv_goods = null;
    target.tv_dic = null;
    target.tv_jifen = null;
    target.iv_jia = null;
    target.iv_jian = null;
    target.tv_curNum = null;
    target.tv_count = null;
    target.tv_price = null;
    target.tv_submit = null;
    target.edt_remark = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    layoutChooseAddressView.setOnClickListener(null);
    layoutChooseAddressView = null;
    ivJiaView.setOnClickListener(null);
    ivJiaView = null;
    ivJianView.setOnClickListener(null);
    ivJianView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // The base unbind runs last, after this class's own cleanup.
    super.unbind();
  }
}
