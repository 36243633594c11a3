/*
 * Butter Knife view binding for TopicActivity. The constructor finds each view by id in source,
 * casts it and stores it in the activity's field. On the eight click ids it installs a
 * DebouncingOnClickListener that forwards the clicked view to onTopicItemClick. It keeps its own
 * references to those clickable views so that unbind can later detach their listeners. unbind
 * works only once: it nulls the activity's fields, removes the listeners and then calls the base
 * binding's unbind.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class TopicActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private TopicActivity target;

  /**
   * Kept so unbind can remove listeners; for the ll_ containers these are the only references,
   * since the activity has no fields for them.
   */
  private View ivBestMainView;
  private View tvBestMainView;
  private View llBest1View;
  private View llBest2View;
  private View llBest3View;
  private View llHot1View;
  private View llHot2View;
  private View llHot3View;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(final TopicActivity target, View source) {
    // The base binding gets the same target and source before this class assigns its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string is put into
    // that error so the missing field or method is named.
    view = Utils.findRequiredView(source, R.id.iv_best_main, "field 'ivBestMain' and method 'onTopicItemClick'");
    // castView checks the view's type against ImageView and fails with the field's description if
    // it does not match.
    target.ivBestMain = Utils.castView(view, R.id.iv_best_main, "field 'ivBestMain'", ImageView.class);
    ivBestMainView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onTopicItemClick can choose its topic by the view's id.
        target.onTopicItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_best_main, "field 'tvBestMain' and method 'onTopicItemClick'");
    target.tvBestMain = Utils.castView(view, R.id.tv_best_main, "field 'tvBestMain'", TextView.class);
    tvBestMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicItemClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvBest1 = Utils.findRequiredViewAsType(source, R.id.tv_best_1, "field 'tvBest1'", TextView.class);
    target.ivBest1 = Utils.findRequiredViewAsType(source, R.id.iv_best_1, "field 'ivBest1'", ImageView.class);
    target.tvBest2 = Utils.findRequiredViewAsType(source, R.id.tv_best_2, "field 'tvBest2'", TextView.class);
    target.ivBest2 = Utils.findRequiredViewAsType(source, R.id.iv_best_2, "field 'ivBest2'", ImageView.class);
    target.tvBest3 = Utils.findRequiredViewAsType(source, R.id.tv_best_3, "field 'tvBest3'", TextView.class);
    target.ivBest3 = Utils.findRequiredViewAsType(source, R.id.iv_best_3, "field 'ivBest3'", ImageView.class);
    target.tvHot1 = Utils.findRequiredViewAsType(source, R.id.tv_hot_1, "field 'tvHot1'", TextView.class);
    target.ivHot1 = Utils.findRequiredViewAsType(source, R.id.iv_hot_1, "field 'ivHot1'", ImageView.class);
    target.tvHotDate1 = Utils.findRequiredViewAsType(source, R.id.tv_hot_date_1, "field 'tvHotDate1'", TextView.class);
    target.tvHot2 = Utils.findRequiredViewAsType(source, R.id.tv_hot_2, "field 'tvHot2'", TextView.class);
    target.ivHot2 = Utils.findRequiredViewAsType(source, R.id.iv_hot_2, "field 'ivHot2'", ImageView.class);
    target.tvHotDate2 = Utils.findRequiredViewAsType(source, R.id.tv_hot_date_2, "field 'tvHotDate2'", TextView.class);
    target.tvHot3 = Utils.findRequiredViewAsType(source, R.id.tv_hot_3, "field 'tvHot3'", TextView.class);
    target.ivHot3 = Utils.findRequiredViewAsType(source, R.id.iv_hot_3, "field 'ivHot3'", ImageView.class);
    target.tvHotDate3 = Utils.findRequiredViewAsType(source, R.id.tv_hot_date_3, "field 'tvHotDate3'", TextView.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    // The ll_best_ and ll_hot_ containers are bound only for clicks; their description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.ll_best_1, "method 'onTopicItemClick'");
    llBest1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_best_2, "method 'onTopicItemClick'");
    llBest2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_best_3, "method 'onTopicItemClick'");
    llBest3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_1, "method 'onTopicItemClick'");
    llHot1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_2, "method 'onTopicItemClick'");
    llHot2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_3, "method 'onTopicItemClick'");
    llHot3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicActivity target = this.target;
    // A second unbind throws rather than running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above catches any repeated call.
    this.target = null;

    // Nulling the fields drops the activity's references to views from the layout it is unbinding.
    target.ivBestMain = null;
    target.tvBestMain = null;
    target.tvBest1 = null;
    target.ivBest1 = null;
    target.tvBest2 = null;
    target.ivBest2 = null;
    target.tvBest3 = null;
    target.ivBest3 = null;
    target.tvHot1 = null;
    target.ivHot1 = null;
    target.tvHotDate1 = null;
    target.tvHot2 = null;
    target.ivHot2 = null;
    target.tvHotDate2 = null;
    target.tvHot3 = null;
    target.ivHot3 = null;
    target.tvHotDate3 = null;
    target.rvTopic = null;

    // Removing each listener stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    ivBestMainView.setOnClickListener(null);
    ivBestMainView = null;
    tvBestMainView.setOnClickListener(null);
    tvBestMainView = null;
    llBest1View.setOnClickListener(null);
    llBest1View = null;
    llBest2View.setOnClickListener(null);
    llBest2View = null;
    llBest3View.setOnClickListener(null);
    llBest3View = null;
    llHot1View.setOnClickListener(null);
    llHot1View = null;
    llHot2View.setOnClickListener(null);
    llHot2View = null;
    llHot3View.setOnClickListener(null);
    llHot3View = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
