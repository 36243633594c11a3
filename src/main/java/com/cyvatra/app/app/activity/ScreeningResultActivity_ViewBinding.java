/*
 * Connects ScreeningResultActivity to its layout by looking up each bound view by id in the given
 * root and writing it into the activity's fields. The four sort-header layouts are also wired to
 * onClick through debouncing listeners. Each header is kept in its own field so unbind can detach
 * it. unbind clears every field and listener and throws if called a second time.
 */
package com.cyvatra.app.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScreeningResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ScreeningResultActivity target;

    private View zongheView;
    private View xiaoliangView;
    private View zuixinView;
    private View daoshoujiaView;

    @UiThread
    public ScreeningResultActivity_ViewBinding(ScreeningResultActivity target) {
        // With no root given, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScreeningResultActivity_ViewBinding(final ScreeningResultActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws, naming the quoted field and method, when the id is not in the
        // layout, so binding stops at the first missing header.
        View view = Utils.findRequiredView(source, R.id.screening_res_zonghe, "field 'll_zonghe' and method 'onClick'");
        // castView checks that the found view is a LinearLayout before it is stored.
        target.ll_zonghe = Utils.castView(view, R.id.screening_res_zonghe, "field 'll_zonghe'", LinearLayout.class);
        zongheView = view;
        // All four headers forward to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The local view is reused for each header; its earlier value was already copied into
        // zongheView, so that reference is kept.
        view = Utils.findRequiredView(source, R.id.screening_res_xiaoliang, "field 'll_xiaoliang' and method 'onClick'");
        target.ll_xiaoliang = Utils.castView(view, R.id.screening_res_xiaoliang, "field 'll_xiaoliang'", LinearLayout.class);
        xiaoliangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.screening_res_zuixin, "field 'll_zuixin' and method 'onClick'");
        target.ll_zuixin = Utils.castView(view, R.id.screening_res_zuixin, "field 'll_zuixin'", LinearLayout.class);
        zuixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.screening_res_daoshoujia, "field 'll_daoshoujia' and method 'onClick'");
        target.ll_daoshoujia = Utils.castView(view, R.id.screening_res_daoshoujia, "field 'll_daoshoujia'", LinearLayout.class);
        daoshoujiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views have no listener, so each is found and cast in one call.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.zonghe_tv = Utils.findRequiredViewAsType(source, R.id.screening_res_zonghe_tv, "field 'zonghe_tv'", TextView.class);
        target.xiaoliang_tv = Utils.findRequiredViewAsType(source, R.id.screening_res_xiaoliang_tv, "field 'xiaoliang_tv'", TextView.class);
        target.zuixin_tv = Utils.findRequiredViewAsType(source, R.id.screening_res_zuixin_tv, "field 'zuixin_tv'", TextView.class);
        target.daoshoujia_tv = Utils.findRequiredViewAsType(source, R.id.screening_res_daoshoujia_tv, "field 'daoshoujia_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.screening_res_rv, "field 'recyclerView'", RecyclerView.class);
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        target.llRankTitle = Utils.findRequiredViewAsType(source, R.id.ll_rank_title, "field 'llRankTitle'", LinearLayout.class);
        target.tvRankInfo = Utils.findRequiredViewAsType(source, R.id.tv_rank_info, "field 'tvRankInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        ScreeningResultActivity target = this.target;
        // A second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_zonghe = null;
        target.ll_xiaoliang = null;
        target.ll_zuixin = null;
        target.ll_daoshoujia = null;
        target.refreshLayout = null;
        target.zonghe_tv = null;
        target.xiaoliang_tv = null;
        target.zuixin_tv = null;
        target.daoshoujia_tv = null;
        target.recyclerView = null;
        target.llSort = null;
        target.llRankTitle = null;
        target.tvRankInfo = null;

        // Listeners are removed from the kept header views so they no longer refer to the
        // activity.
        zongheView.setOnClickListener(null);
        zongheView = null;
        xiaoliangView.setOnClickListener(null);
        xiaoliangView = null;
        zuixinView.setOnClickListener(null);
        zuixinView = null;
        daoshoujiaView.setOnClickListener(null);
        daoshoujiaView = null;

        // super.unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
