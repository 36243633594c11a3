/*
 * Binds a ChooseDialog's views to its fields and routes clicks on the two choice rows and the
 * cancel row to onFirstClicked, onSecondClicked and onCancelClicked. The constructor looks up each
 * view in the source view. It keeps the three clickable views so that unbind can later detach
 * their listeners and null every bound field. Each instance can be unbound once; a second call
 * throws.
 */
package com.cyvatra.app.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;

public class ChooseDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a repeated call.
   */
  private ChooseDialog target;

  private View view2131624436;

  private View view2131624437;

  private View view2131624438;

  @UiThread
  public ChooseDialog_ViewBinding(ChooseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so a layout lacking any of these
    // views fails here rather than later through a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'titleLine'");
    view = Utils.findRequiredView(source, R.id.tv_choice_one, "field 'tvChoiceOne' and method 'onFirstClicked'");
    target.tvChoiceOne = Utils.castView(view, R.id.tv_choice_one, "field 'tvChoiceOne'", TextView.class);
    view2131624436 = view;
    // The debouncing listener ignores repeat clicks until the current one has been handled, so a
    // quick double tap runs the dialog method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choice_two, "field 'tvChoiceTwo' and method 'onSecondClicked'");
    target.tvChoiceTwo = Utils.castView(view, R.id.tv_choice_two, "field 'tvChoiceTwo'", TextView.class);
    view2131624437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131624438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDialog target = this.target;
    // Nulling target before anything else makes a second unbind throw here instead of touching
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.titleLine = null;
    target.tvChoiceOne = null;
    target.tvChoiceTwo = null;
    target.tvCancel = null;

    // Removing the listeners drops the anonymous classes' references to the dialog, so the views
    // no longer keep it reachable.
    view2131624436.setOnClickListener(null);
    view2131624436 = null;
    view2131624437.setOnClickListener(null);
    view2131624437 = null;
    view2131624438.setOnClickListener(null);
    view2131624438 = null;
  }
}
