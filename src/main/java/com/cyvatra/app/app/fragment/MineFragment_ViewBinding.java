/*
 * Connects `MineFragment`'s annotated fields and click handlers to views in its inflated layout,
 * and releases them again. The constructor looks up each required view by id and assigns it to the
 * fragment's field. It gives each clickable view a `DebouncingOnClickListener` that forwards to
 * the matching fragment method, and keeps those views in private fields. `unbind` uses those
 * fields to remove the listeners and clears every fragment field it set. It works only once per
 * instance; a second call throws.
 */
package com.cyvatra.app.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatra.app.R;
import com.cyvatra.app.common.widget.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in `unbind`; null means the bindings are already released.
   */
  private MineFragment target;

  /**
   * Each of these holds a view that received a click listener. They are kept only so `unbind` can
   * detach the listeners later.
   */
  private View tvNicknameView;
  private View tvUserPhoneView;
  private View ivAvatarView;
  private View rlMyOrderView;
  private View rlMyRebateView;
  private View rlApplyProxyView;
  private View rlMyCollectView;
  private View rlContactServiceView;
  private View rlRecShareView;
  private View rlHelpCenterView;
  private View rlMyRecommendView;
  private View rlWalletView;
  private View ivSettingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout or
    // the view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The nickname view serves as both a field and a click source, so it is looked up once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onHeadImgClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameView = view;
    // The debouncing listener ignores a second tap arriving in quick succession, so a double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadImgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone' and method 'onHeadImgClicked'");
    target.tvUserPhone = Utils.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    tvUserPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadImgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onHeadImgClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadImgClicked();
      }
    });
    // These views are display-only, so they are assigned straight to fields with no listener.
    target.tvDayRebate = Utils.findRequiredViewAsType(source, R.id.tv_day_rebate, "field 'tvDayRebate'", TextView.class);
    target.tvMonthRebate = Utils.findRequiredViewAsType(source, R.id.tv_month_rebate, "field 'tvMonthRebate'", TextView.class);
    target.tvUnIssuedMoney = Utils.findRequiredViewAsType(source, R.id.tv_unissued_money, "field 'tvUnIssuedMoney'", TextView.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    target.tvRecommendNum = Utils.findRequiredViewAsType(source, R.id.tv_recommend_num, "field 'tvRecommendNum'", TextView.class);
    target.llPartnerInfo = Utils.findRequiredViewAsType(source, R.id.ll_partner_info, "field 'llPartnerInfo'", LinearLayout.class);
    // The rows are bound here only as click sources; the `relativeLayouts` array field is filled
    // separately at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.rl_my_order, "method 'onRlClick'");
    rlMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because `onRlClick` chooses its action by switching on that
        // view's id.
        target.onRlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_rebate, "method 'onRlClick'");
    rlMyRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply_proxy, "method 'onRlClick'");
    rlApplyProxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_collect, "method 'onRlClick'");
    rlMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_service, "method 'onRlClick'");
    rlContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rec_share, "method 'onRlClick'");
    rlRecShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_center, "method 'onRlClick'");
    rlHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClick(p0);
      }
    });
    // `rl_my_recommend` is a click source only and is not part of the `relativeLayouts` array.
    view = Utils.findRequiredView(source, R.id.rl_my_recommend, "method 'onRlClick'");
    rlMyRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlClick(p0);
      }
    });
    // The wallet and settings handlers take no arguments, so the clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onWalletClick'");
    rlWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onSettingClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    // `Utils.arrayOf` keeps the argument order, which matches the `@BindViews` id list; the
    // fragment's positional indexes 1 and 2 depend on this order.
    target.relativeLayouts = Utils.arrayOf(Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_my_order, "field 'relativeLayouts'", RelativeLayout.class), Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_my_rebate, "field 'relativeLayouts'", RelativeLayout.class), Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_apply_proxy, "field 'relativeLayouts'", RelativeLayout.class), Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_my_collect, "field 'relativeLayouts'", RelativeLayout.class), Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_contact_service, "field 'relativeLayouts'", RelativeLayout.class), Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_rec_share, "field 'relativeLayouts'", RelativeLayout.class), Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.rl_help_center, "field 'relativeLayouts'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Stops a second `unbind` from dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first, so the binding marks itself released before any field is
    // touched.
    this.target = null;

    // Nulls the fragment's view fields so it holds no views after unbinding.
    target.refreshLayout = null;
    target.tvNickname = null;
    target.tvUserPhone = null;
    target.ivAvatar = null;
    target.tvDayRebate = null;
    target.tvMonthRebate = null;
    target.tvUnIssuedMoney = null;
    target.tvWithdrawal = null;
    target.tvRecommendNum = null;
    target.llPartnerInfo = null;
    target.relativeLayouts = null;

    // The listeners hold a reference to the fragment, so each one is removed before the view
    // reference is dropped.
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    tvUserPhoneView.setOnClickListener(null);
    tvUserPhoneView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    rlMyOrderView.setOnClickListener(null);
    rlMyOrderView = null;
    rlMyRebateView.setOnClickListener(null);
    rlMyRebateView = null;
    rlApplyProxyView.setOnClickListener(null);
    rlApplyProxyView = null;
    rlMyCollectView.setOnClickListener(null);
    rlMyCollectView = null;
    rlContactServiceView.setOnClickListener(null);
    rlContactServiceView = null;
    rlRecShareView.setOnClickListener(null);
    rlRecShareView = null;
    rlHelpCenterView.setOnClickListener(null);
    rlHelpCenterView = null;
    rlMyRecommendView.setOnClickListener(null);
    rlMyRecommendView = null;
    rlWalletView.setOnClickListener(null);
    rlWalletView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
  }
}
