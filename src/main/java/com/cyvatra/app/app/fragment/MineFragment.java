/*
 * Shows the signed-in user's profile and earnings on a personal-center screen and sends taps on
 * its rows to other screens. `lazyLoad` and `onResume` read the login flag and token from
 * `SPUtils`. When both are present they ask `MyCenterPresenter.requestUserInfo` for data, and the
 * reply arrives in `showUserNameAndHeadImg`. That method decrypts the payload with `SafeUtils`,
 * parses it into `UserInfoBean`, fills the views and stores `auditState`. The click handlers read
 * `isLogon`, `userToken` and `auditState`, so what they do depends on the last reply and the last
 * preference read. Pull-to-refresh sends the same request again.
 */
package com.cyvatra.app.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cyvatra.app.R;
import com.cyvatra.app.app.activity.BePartnerActivity;
import com.cyvatra.app.app.activity.ContactServiceActivity;
import com.cyvatra.app.app.activity.InstructionListActivity;
import com.cyvatra.app.app.activity.LoginActivity;
import com.cyvatra.app.app.activity.MyPromotionActivity;
import com.cyvatra.app.app.activity.MyRebateActivity;
import com.cyvatra.app.app.activity.PersonalInfoActivity;
import com.cyvatra.app.app.activity.SettingsActivity;
import com.cyvatra.app.app.activity.ShareRecommendActivity;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.UserInfoBean;
import com.cyvatra.app.app.presenter.MyCenterPresenter;
import com.cyvatra.app.app.view.MyCenterView;
import com.cyvatra.app.common.base.BaseMvpFragment;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;
import com.cyvatra.app.common.widget.RoundImageView;

/**
 * *********************************
 * 我的界面
 * *********************************
 */
public class MineFragment extends BaseMvpFragment<MyCenterView, MyCenterPresenter> implements MyCenterView,SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag used only by the order-page callbacks in `showMyTbOrders`.
     */
    private final static String TAG="MineFragment";

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;

    @BindView(R.id.tv_day_rebate)
    TextView tvDayRebate;
    @BindView(R.id.tv_month_rebate)
    TextView tvMonthRebate;
    @BindView(R.id.tv_unissued_money)
    TextView tvUnIssuedMoney;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tv_recommend_num)
    TextView tvRecommendNum;

    @BindView(R.id.ll_partner_info)
    LinearLayout llPartnerInfo;

    /**
     * Array order follows this id list, so index 1 is `rl_my_rebate` and index 2 is
     * `rl_apply_proxy`. `initView` and `showUserNameAndHeadImg` toggle rows by index, so
     * reordering these ids changes which rows get shown or hidden.
     */
    @BindViews({R.id.rl_my_order, R.id.rl_my_rebate, R.id.rl_apply_proxy, R.id.rl_my_collect, R.id.rl_contact_service, R.id.rl_rec_share, R.id.rl_help_center})
    RelativeLayout[] relativeLayouts;

    /**
     * Copied from `SPUtils` in `lazyLoad` and `onResume`; the click and refresh guards read these
     * copies rather than the preferences.
     */
    private boolean isLogon;
    private String userToken;
    //审核状态
    private int auditState;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This fragment receives the swipe gesture through its own `onRefresh`.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Keeps the rebate row hidden until a reply with `auditState` 1 makes it visible.
        relativeLayouts[1].setVisibility(View.GONE);

        // Placeholder text, later replaced by reply data or by the login prompt set in `lazyLoad`.
        tvNickname.setText("正在获取");
        tvUserPhone.setText("正在获取");
    }

    @OnClick({R.id.rl_my_recommend, R.id.rl_my_order, R.id.rl_my_rebate, R.id.rl_apply_proxy, R.id.rl_my_collect, R.id.rl_contact_service, R.id.rl_rec_share, R.id.rl_help_center})
    public void onRlClick(View view) {
        // Any row tap while logged out goes to login, whichever row it was; only `isLogon` is
        // checked here, not the token.
        if (!isLogon) {
            LoginActivity.jumpToLogin(getContext());
        } else {
            switch (view.getId()) {
                case R.id.rl_my_recommend://我推荐的用户
                    startActivity(new Intent(mActivity,MyPromotionActivity.class));
                    break;
                case R.id.rl_my_order:
                    showMyTbOrders();
                    break;
                case R.id.rl_my_rebate://我的返利
                    startActivity(new Intent(getActivity(), MyRebateActivity.class));
                    break;
                case R.id.rl_apply_proxy://申请合伙人
                    // States 3 and 4 block opening the application screen and show a toast
                    // instead. Every other value opens it, including the initial 0 before any
                    // reply; for example, `auditState` 3 shows the toast.
                    if(auditState==3||auditState==4){
                        ToastUtils.showShort(mActivity,"申请代理正在审核中");
                    }else {
                        startActivity(new Intent(getActivity(), BePartnerActivity.class));
                    }
                    break;
                case R.id.rl_my_collect://我的收藏
                    break;
                case R.id.rl_contact_service://联系客服
                    startActivity(new Intent(getActivity(), ContactServiceActivity.class));
                    break;
                case R.id.rl_rec_share://推荐分享
                    startActivity(new Intent(getActivity(), ShareRecommendActivity.class));
                    break;
                case R.id.rl_help_center://帮助中心
                    // The screen title is passed to `InstructionListActivity` as the "title"
                    // extra.
                    Intent intent=new Intent(mActivity,InstructionListActivity.class);
                    intent.putExtra("title","帮助中心");
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * 查看我的淘宝订单
     */
    private void showMyTbOrders() {
        AlibcMyOrdersPage alibcMyOrdersPage = new AlibcMyOrdersPage(0, true);
        AlibcShowParams showParams = new AlibcShowParams();
        // The two null arguments are passed straight to the SDK. Success and failure are only
        // logged, so this screen shows nothing about the outcome.
        AlibcTrade.show(mActivity, alibcMyOrdersPage, showParams,null,null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                Log.e(TAG, "onTradeSuccess: "+"");
            }

            @Override
            public void onFailure(int i, String s) {
                Log.e(TAG, "onFailure: "+i);
                Log.e(TAG, "onFailure: "+s);
            }
        });
    }


    @OnClick(R.id.rl_wallet)
    public void onWalletClick() {
        // Only partner state 1 opens the rebate screen. Login is not checked here, but
        // `auditState` stays 0 until a successful reply, so a user with no reply yet gets the
        // toast.
        if(auditState==1){
            startActivity(new Intent(getActivity(), MyRebateActivity.class));
        }else{
            ToastUtils.showShort(getContext(),"您暂未成为合伙人");
        }

    }

    //点击个人头像查看个人中心
    @OnClick({R.id.tv_nickname, R.id.tv_user_phone, R.id.iv_avatar})
    public void onHeadImgClicked() {
        // Checks the token as well as the flag, unlike `onRlClick`, which checks only the flag.
        if (!isLogon || TextUtils.isEmpty(userToken)) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
        }
    }

    @OnClick(R.id.iv_setting)
    public void onSettingClick() {
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @Override
    protected void lazyLoad() {
        // Defaults of "" and false make a missing preference count as logged out.
        userToken = (String) SPUtils.get(getContext(), "user_token", "");
        isLogon = (boolean) SPUtils.get(getContext(), "is_login", false);
        if (isLogon && !TextUtils.isEmpty(userToken)) {
            // Only this first-load path shows a progress dialog; `showUserNameAndHeadImg`
            // dismisses it on both success and failure.
            showProgressDialog("");
            mPresenter.requestUserInfo(userToken);
        } else {
            tvNickname.setText("请先登录");
            tvUserPhone.setText("请先登录");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the preferences so a login or logout done on another screen takes effect on
        // return. A request can go out here as well as from `lazyLoad`.
        userToken = (String) SPUtils.get(getContext(), "user_token", "");
        isLogon = (boolean) SPUtils.get(getContext(), "is_login", false);
        if (isLogon && !TextUtils.isEmpty(userToken)) {
            mPresenter.requestUserInfo(userToken);
        }
    }

    @Override
    public MyCenterPresenter initPresenter() {
        return new MyCenterPresenter();
    }

    //用户姓名、手机、昵称、头像
    @Override
    public void showUserNameAndHeadImg(HttpRespond respond) {
        // Stops the refresh spinner and the dialog before checking the result, so neither stays on
        // screen after a failed reply.
        refreshLayout.setRefreshing(false);
        dismissProgressDialog();
        // Only `result` 1 counts as success.
        if (respond.result == 1) {
            // `data` holds an encrypted string, which must be decrypted before Gson can parse it.
            String result = SafeUtils.decrypt(getContext(), respond.data.toString());
            Gson gson = new Gson();
            UserInfoBean infoBean = gson.fromJson(result, UserInfoBean.class);

            tvNickname.setText(infoBean.nickName);
            tvUserPhone.setText(infoBean.mobileStr);
            // If the avatar URL fails to load, the default `ic_avatar` image is shown.
            Glide.with(this)
                    .load(infoBean.headImgUrl)
                    .apply(new RequestOptions()
                            .error(R.mipmap.ic_avatar))
                    .into(ivAvatar);

            tvDayRebate.setText(infoBean.dayRebate);
            tvMonthRebate.setText(infoBean.monthRebate);
            tvUnIssuedMoney.setText(infoBean.unbalance);
            // Wraps the balance in a `#f4436d` span between black text. For example, balance
            // "12.50" displays as 实际累计收益(12.50), with only the number in that colour.
            tvWithdrawal.setText(Html.fromHtml("<font color=\"#000000\">实际累计收益(</font><font color=\"#f4436d\">"+infoBean.balance+"</font><font color=\"#000000\">)</font></string>"));
            tvRecommendNum.setText(Html.fromHtml("<font color=\"#000000\">我的粉丝(</font><font color=\"#f4436d\">"+infoBean.referralsNum+"人</font><font color=\"#000000\">)</font></string>"));
            //审核状态
            auditState=infoBean.auditStateVal;
            // State 1 shows the rebate row and hides the apply row; any other value does the
            // reverse.
            if(auditState==1){//合伙人
                relativeLayouts[1].setVisibility(View.VISIBLE);
                relativeLayouts[2].setVisibility(View.GONE);
            }else{//会员
                relativeLayouts[1].setVisibility(View.GONE);
                relativeLayouts[2].setVisibility(View.VISIBLE);
            }

            // Stores true only when `hasTbAuthorized` is 1; any other value is stored as false.
            SPUtils.put(getContext(),"has_tb_authorized",infoBean.hasTbAuthorized==1?true:false);

        } else {
            // Any result other than 1 is treated as an expired login. Clearing `is_login` stops
            // the next `lazyLoad` or `onResume` from sending a request, but `isLogon` keeps its
            // old value until one of them re-reads it.
            ToastUtils.showShort(getContext(), "登录过期，请退出并重新登录");
            SPUtils.put(getContext(),"is_login",false);
        }
    }

    @Override
    public void onRefresh() {
        // No request is sent on this path, so `showUserNameAndHeadImg` never runs and the spinner
        // must be stopped here.
        if (!isLogon || TextUtils.isEmpty(userToken)) {
            ToastUtils.showShort(getContext(),"您还没有登录");
            refreshLayout.setRefreshing(false);
        } else {
            mPresenter.requestUserInfo(userToken);
        }
    }
}
