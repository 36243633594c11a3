/*
 * ButterKnife binding for ExpressActivity. It looks up the carrier image, three tracking TextViews
 * and the tracking RecyclerView in the root view and assigns them to the activity's fields. unbind
 * sets them back to null; the superclass binds before these and unbinds after them.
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

public class ExpressActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ExpressActivity target;

    @UiThread
    public ExpressActivity_ViewBinding(ExpressActivity target) {
        // Uses the window's decor view as the search root when no view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpressActivity_ViewBinding(ExpressActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ivExpress = Utils.findRequiredViewAsType(source, R.id.iv_express, "field 'ivExpress'", ImageView.class);
        target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
        target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
        target.tvExpressTel = Utils.findRequiredViewAsType(source, R.id.tv_express_tel, "field 'tvExpressTel'", TextView.class);
        // Each lookup throws if the id is missing or the view has a different class; for example,
        // rv_express must be a RecyclerView.
        target.rvExpress = Utils.findRequiredViewAsType(source, R.id.rv_express, "field 'rvExpress'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExpressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a repeated unbind throws instead of clearing the fields
        // twice.
        this.target = null;

        target.ivExpress = null;
        target.tvExpressName = null;
        target.tvExpressNo = null;
        target.tvExpressTel = null;
        target.rvExpress = null;

        super.unbind();
    }
}
