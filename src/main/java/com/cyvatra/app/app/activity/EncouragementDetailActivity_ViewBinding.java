/*
 * ButterKnife binding for EncouragementDetailActivity. The constructor looks up the four detail
 * TextViews in the given root view and stores them in the activity's fields, and unbind clears
 * them again. The superclass binding runs first on construction and last on unbind, so its own
 * bindings wrap these.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;

public class EncouragementDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EncouragementDetailActivity target;

    @UiThread
    public EncouragementDetailActivity_ViewBinding(EncouragementDetailActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EncouragementDetailActivity_ViewBinding(EncouragementDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a
        // mismatched layout fails here at bind time.
        target.tvRebateState = Utils.findRequiredViewAsType(source, R.id.tv_rebate_state, "field 'tvRebateState'", TextView.class);
        target.tvRebateMoney = Utils.findRequiredViewAsType(source, R.id.tv_rebate_money, "field 'tvRebateMoney'", TextView.class);
        target.tvSettledTime = Utils.findRequiredViewAsType(source, R.id.tv_settled_time, "field 'tvSettledTime'", TextView.class);
        target.tvRebateDes = Utils.findRequiredViewAsType(source, R.id.tv_rebate_des, "field 'tvRebateDes'", TextView.class);
    }

    @Override
    public void unbind() {
        EncouragementDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views makes a second unbind call hit the
        // IllegalStateException above.
        this.target = null;

        target.tvRebateState = null;
        target.tvRebateMoney = null;
        target.tvSettledTime = null;
        target.tvRebateDes = null;

        super.unbind();
    }
}
