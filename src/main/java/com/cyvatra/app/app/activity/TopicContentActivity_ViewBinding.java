/*
 * Butter Knife view binding for TopicContentActivity. The constructor finds its four views by id,
 * casts them and stores them in the activity's fields. It sets no click listeners. unbind nulls
 * those fields once, throwing on a second call, and then calls the base binding's unbind.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class TopicContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TopicContentActivity target;

  @UiThread
  public TopicContentActivity_ViewBinding(TopicContentActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicContentActivity_ViewBinding(TopicContentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDateAndSource = Utils.findRequiredViewAsType(source, R.id.tv_date_and_source, "field 'tvDateAndSource'", TextView.class);
    target.wvTopic = Utils.findRequiredViewAsType(source, R.id.wv_topic, "field 'wvTopic'", WebView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicContentActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDateAndSource = null;
    target.wvTopic = null;
    target.rvGoodsList = null;

    super.unbind();
  }
}
