/*
 * Shows a coupon search page as HTML in a WebView and offers three buttons that open the full
 * search screen. lazyLoad shows a progress dialog and asks the presenter for the page. showInfo
 * passes the returned content through HtmlUtils.getFitImgHtml and loads it. The three buttons
 * share one handler, so each opens the same SearchAllActivity.
 */
package com.cyvatra.app.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.activity.SearchAllActivity;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.PageBean;
import com.cyvatra.app.app.presenter.SearchCouponPresenter;
import com.cyvatra.app.app.view.SearchCouponView;
import com.cyvatra.app.common.base.BaseMvpFragment;
import com.cyvatra.app.common.utils.HtmlUtils;
import com.cyvatra.app.common.utils.ToastUtils;

public class SearchCouponFragment extends BaseMvpFragment<SearchCouponView, SearchCouponPresenter> implements SearchCouponView {

    @BindView(R.id.wv_coupon)
    WebView wvCoupon;

    @Override
    public SearchCouponPresenter initPresenter() {
        return new SearchCouponPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_coupon;
    }

    @Override
    protected void initView(Bundle bundle) {
    }

    @Override
    protected void lazyLoad() {
        showProgressDialog("");
        mPresenter.getSearchCouponInfo();
    }

    /**
     * The handler takes no view argument, so it cannot tell which of the three buttons was
     * pressed.
     */
    @OnClick({R.id.btn_search_jd, R.id.btn_search_pdd, R.id.btn_search_1688})
    public void onSearchClick() {
        startActivity(new Intent(mActivity, SearchAllActivity.class));
    }

    @Override
    public void showInfo(HttpRespond<PageBean> respond) {
        // The progress dialog is dismissed on any result; a failure shows its message.
        if (respond.result == 1) {
            String html = HtmlUtils.getFitImgHtml(respond.data.content);
            // The HTML is loaded from a string rather than fetched by address, with a null base
            // URL and an empty history URL.
            wvCoupon.loadDataWithBaseURL(null, html, "text/html", "UTF-8", "");
            dismissProgressDialog();
        } else {
            dismissProgressDialog();
            ToastUtils.showShort(mActivity, respond.message);
        }
    }

}
