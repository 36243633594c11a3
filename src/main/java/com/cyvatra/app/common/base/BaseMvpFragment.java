/*
 * Base fragment that pairs with a presenter and defers loading until its page is both laid out and
 * visible. Two flags drive this: isPrepared is set in onViewCreated, isLoaded once lazyLoad has
 * run. tryLazyLoad is called from both onViewCreated and setUserVisibleHint, so whichever of them
 * comes last triggers the load. The root view is kept across view recreation, so initView and
 * initData run once per instance. A progress dialog is created lazily on the host activity and
 * closed in onDestroy.
 */
package com.cyvatra.app.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyvatra.app.app.model.ProductBean;

/**
 * MVP Fragment 的基类。presenter 在 onCreate 创建并绑定，onDestroy 解绑；
 * 第一次 onCreateView 时加载布局、ButterKnife 绑定、initView(getArguments())、initData()，之后重用同一个 mRootView。
 * lazyLoad() 只执行一次：在布局已创建且对用户可见时（ViewPager 的 setUserVisibleHint；不在 ViewPager 里的 Fragment 默认可见）。
 */
public abstract class BaseMvpFragment<V, P extends BasePresent<V>> extends Fragment {

    protected Activity mActivity;
    protected View mRootView;
    protected P mPresenter;

    private boolean isPrepared;
    private boolean isLoaded;
    private ProgressDialog mProgressDialog;

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle arguments);

    public abstract P initPresenter();

    protected void initData() {
    }

    /**
     * 第一次可见时加载数据
     */
    protected void lazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // showProgressDialog builds its dialog on this activity, so it needs the fragment to be
        // attached first.
        mActivity = getActivity();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        mPresenter.attachView((V) this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            // attachToRoot is false because the returned view is added to the container by the
            // fragment manager, not here.
            mRootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, mRootView);
            initView(getArguments());
            initData();
        } else if (mRootView.getParent() != null) {
            // ViewPager 重新创建页面时重用原来的布局
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // With a ViewPager, a false hint arrives before the view exists and onViewCreated then
        // skips because the hint is still false, so the later true hint is what loads.
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            // The flag is set before the call and never cleared, so lazyLoad runs at most once per
            // instance, even if it calls back in here.
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        // Close a dialog that is still showing so it does not outlive the fragment.
        dismissProgressDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(message);
        // The isShowing check avoids a second show, and the isFinishing check avoids showing into
        // an activity that is closing.
        if (!mProgressDialog.isShowing() && !mActivity.isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 在淘宝（百川）中打开商品
     */
    public void jumpToTBModule(Activity activity, ProductBean bean) {
        BaseMvpActivity.showTbProduct(activity, bean);
    }
}
