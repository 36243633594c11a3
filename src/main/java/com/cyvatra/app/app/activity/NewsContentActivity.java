/*
 * Shows one news item. initData reads the "id" extra and asks the presenter for that item.
 * showContent fills the title, time and reading labels, then loads the item's HTML body into the
 * WebView.
 */
package com.cyvatra.app.app.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.InfoBean;
import com.cyvatra.app.app.presenter.NewsContentPresenter;
import com.cyvatra.app.app.view.NewsContentView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.HtmlUtils;
import com.cyvatra.app.common.utils.ToastUtils;

/**
 * 功能描述：快报头条详情页
 */

public class NewsContentActivity extends BaseMvpActivity<NewsContentView, NewsContentPresenter> implements NewsContentView {

    @BindView(R.id.tv_news_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reading)
    TextView tvReading;
    @BindView(R.id.wv_content)
    WebView wvContent;

    @Override
    protected int getStatusBarBackground() {
        return 0;
    }

    @Override
    protected boolean isLightMode() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_content;
    }

    @Override
    public void initView() {
        setTitle("快报头条");
    }

    @Override
    public NewsContentPresenter initPresenter() {
        return new NewsContentPresenter();
    }

    @Override
    public void initData() {
        showProgressDialog("");
        // When no "id" extra was supplied, -1 is passed to the presenter unchanged.
        int newsId = getIntent().getIntExtra("id", -1);
        mPresenter.getNewsContent(newsId);
    }

    @Override
    public void showContent(HttpRespond<InfoBean> respond) {
        // The dialog is dismissed before the branch, so it closes on success and failure alike.
        dismissProgressDialog();
        // Only result 1 counts as success. Any other value toasts the server message and leaves
        // the views empty.
        if (respond.result == 1) {
            tvTitle.setText(respond.data.getTitle());
            tvTime.setText(respond.data.getTime());
            tvReading.setText(respond.data.getReading());
            // The body is passed through HtmlUtils.getFitImgHtml before loading. With a null base
            // URL, relative links in the content resolve against about:blank.
            wvContent.loadDataWithBaseURL(null, HtmlUtils.getFitImgHtml(respond.data.getContent()), "text/html", "UTF-8", "");
        } else {
            ToastUtils.showShort(this, respond.message);
        }

    }
}
