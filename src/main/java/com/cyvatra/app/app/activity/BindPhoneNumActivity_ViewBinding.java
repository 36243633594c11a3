/*
 * Connects a BindPhoneNumActivity to its views. The constructor stores the phone input, hint text
 * and code input in the activity. It also attaches debouncing listeners to the hint text and the
 * commit button. Hint clicks call onRandomHintTvClicked and commit clicks call btn_commit, both
 * ignoring the clicked view. unbind nulls the fields, detaches both listeners and then defers to
 * the base binding. Calling unbind after the target is already cleared throws.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class BindPhoneNumActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindPhoneNumActivity target;

  /**
   * Kept apart from the activity's randomHintTv field so its listener can be removed in unbind
   * after the field is cleared.
   */
  private View randomHintTvView;

  private View btnCommitView;

  @UiThread
  public BindPhoneNumActivity_ViewBinding(BindPhoneNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneNumActivity_ViewBinding(final BindPhoneNumActivity target, View source) {
    super(target, source);

    this.target = target;

    target.userphoneCet = Utils.findRequiredViewAsType(source, R.id.userphone_cet, "field 'userphoneCet'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.random_hint_tv, "field 'randomHintTv' and method 'onRandomHintTvClicked'");
    target.randomHintTv = Utils.castView(view, R.id.random_hint_tv, "field 'randomHintTv'", TextView.class);
    randomHintTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRandomHintTvClicked();
      }
    });
    target.randomCet = Utils.findRequiredViewAsType(source, R.id.random_cet, "field 'randomCet'", EditText.class);
    // The commit button is looked up only to attach its click handler; the activity has no field
    // for it, so nothing is cast or assigned.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btn_commit'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_commit();
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneNumActivity target = this.target;
    // A null target means unbind already ran; throwing stops the listeners from being cleared
    // twice on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userphoneCet = null;
    target.randomHintTv = null;
    target.randomCet = null;

    // Both listeners are anonymous classes holding the activity, so clearing them keeps the views
    // from referencing it after unbind.
    randomHintTvView.setOnClickListener(null);
    randomHintTvView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    super.unbind();
  }
}
