/*
 * Fetches a share page from the presenter on the first lazy load and shows its HTML content in a
 * WebView, with a progress dialog until the reply arrives. On failure the reply's message is shown
 * as a toast instead.
 */
package com.cyvatra.app.app.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.PageBean;
import com.cyvatra.app.app.presenter.SharePresenter;
import com.cyvatra.app.app.view.ShareView;
import com.cyvatra.app.common.base.BaseMvpFragment;
import com.cyvatra.app.common.utils.HtmlUtils;
import com.cyvatra.app.common.utils.ToastUtils;

public class ShareFragment extends BaseMvpFragment<ShareView, SharePresenter> implements ShareView {
    @BindView(R.id.wv_share)
    WebView wvShare;

    @Override
    public SharePresenter initPresenter() {
        return new SharePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initView(Bundle bundle) {

    }

    @Override
    protected void lazyLoad() {
        showProgressDialog("");
        mPresenter.getShareInfo();
    }

    @Override
    public void showShareInfo(HttpRespond<PageBean> respond) {
        // The dialog is dismissed on any result; a failure shows its message.
        if (respond.result == 1) {
            String html = HtmlUtils.getFitImgHtml(respond.data.content);
            // The markup is loaded from a string in UTF-8 with no base URL.
            wvShare.loadDataWithBaseURL(null, html, "text/html", "UTF-8", "");
            dismissProgressDialog();
        } else {
            dismissProgressDialog();
            ToastUtils.showShort(mActivity, respond.message);
        }
    }
}
