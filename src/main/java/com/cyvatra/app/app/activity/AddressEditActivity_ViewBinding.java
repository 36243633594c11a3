/*
 * Connects AddressEditActivity's fields and click handlers to the views of a layout, and later
 * disconnects them. The constructor looks up each required view by id and stores it in the
 * activity's fields. It also attaches debouncing click listeners that call onHandleClicked and
 * onPcdLayoutClicked, keeping both clicked views so unbind can detach their listeners. unbind
 * clears the activity's fields and the base bindings, and can succeed only once.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class AddressEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressEditActivity target;

  private View view2131624138;

  private View view2131624134;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // With no explicit root, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cetName = Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'cetName'", EditText.class);
    target.cetPhoneNum = Utils.findRequiredViewAsType(source, R.id.cet_phone_num, "field 'cetPhoneNum'", EditText.class);
    target.tvPcd = Utils.findRequiredViewAsType(source, R.id.tv_pcd, "field 'tvPcd'", TextView.class);
    target.cetAddress = Utils.findRequiredViewAsType(source, R.id.cet_address, "field 'cetAddress'", EditText.class);
    target.cetZipCode = Utils.findRequiredViewAsType(source, R.id.cet_zip_code, "field 'cetZipCode'", EditText.class);
    // The button is both a field and a click target, so it is found once and then cast to Button.
    View view = Utils.findRequiredView(source, R.id.btn_handle_address, "field 'btnHandleAddress' and method 'onHandleClicked'");
    target.btnHandleAddress = Utils.castView(view, R.id.btn_handle_address, "field 'btnHandleAddress'", Button.class);
    view2131624138 = view;
    // The debouncing listener ignores clicks that come in right after a handled one, so a fast
    // double tap reaches onHandleClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pcd, "method 'onPcdLayoutClicked'");
    view2131624134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPcdLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second unbind fails here, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetName = null;
    target.cetPhoneNum = null;
    target.tvPcd = null;
    target.cetAddress = null;
    target.cetZipCode = null;
    target.btnHandleAddress = null;

    // The listeners are removed so these views no longer hold references into the activity.
    view2131624138.setOnClickListener(null);
    view2131624138 = null;
    view2131624134.setOnClickListener(null);
    view2131624134 = null;

    super.unbind();
  }
}
