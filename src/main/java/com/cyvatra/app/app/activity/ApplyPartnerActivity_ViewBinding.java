/*
 * Connects an ApplyPartnerActivity to its inflated views. The constructor looks up the name and
 * number inputs, the commit button and the back image, and stores each in the activity's fields.
 * Commit-button clicks are sent to the activity's onClick through a debouncing listener. unbind
 * undoes this in reverse: it nulls the fields, detaches the click listener, then hands off to the
 * base binding. A second unbind throws instead of running again.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class ApplyPartnerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyPartnerActivity target;

  /**
   * Holds the commit button separately from the activity's field, so unbind can still remove its
   * listener after that field has been nulled.
   */
  private View btnCommitView;

  @UiThread
  public ApplyPartnerActivity_ViewBinding(ApplyPartnerActivity target) {
    // Passing the window's decor view means the lookups search the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPartnerActivity_ViewBinding(final ApplyPartnerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edt_name = Utils.findRequiredViewAsType(source, R.id.ap_edt_name, "field 'edt_name'", EditText.class);
    target.edt_number = Utils.findRequiredViewAsType(source, R.id.ap_edt_number, "field 'edt_number'", EditText.class);
    View view;
    // Each required lookup fails with the quoted description if the id is absent from the layout,
    // so a layout change that drops ap_btn_commit breaks binding immediately.
    view = Utils.findRequiredView(source, R.id.ap_btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.ap_btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap on commit reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyPartnerActivity target = this.target;
    // A null target means this binding was already cleared; failing here stops a second unbind
    // from touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_name = null;
    target.edt_number = null;
    target.btn_commit = null;
    target.iv_back = null;

    // Removing the anonymous listener drops its captured reference to the activity, so the button
    // no longer keeps the finished activity reachable.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    super.unbind();
  }
}
