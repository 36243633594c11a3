/*
 * Connects a BrandProductActivity to its views. The constructor stores the brand icon, name and
 * info texts, border line, product grid and refresh layout in the activity's fields. There are no
 * click bindings, so unbind only nulls those six fields before the base binding runs. Calling
 * unbind a second time throws.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandProductActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrandProductActivity target;

  @UiThread
  public BrandProductActivity_ViewBinding(BrandProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandProductActivity_ViewBinding(BrandProductActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvBrandInfo = Utils.findRequiredViewAsType(source, R.id.tv_brand_info, "field 'tvBrandInfo'", TextView.class);
    // The border line is used only as a plain View, so it is found without a type cast.
    target.borderLine = Utils.findRequiredView(source, R.id.view_border, "field 'borderLine'");
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BrandProductActivity target = this.target;
    // A null target means unbind has already cleared these fields, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrand = null;
    target.tvBrand = null;
    target.tvBrandInfo = null;
    target.borderLine = null;
    target.rvGoodsList = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
