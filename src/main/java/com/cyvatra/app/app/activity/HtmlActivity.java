/*
 * Shows HTML content in a WebView, taken either from a direct URL passed as "extra_url" or from
 * content the presenter fetches for a type and id. initData checks the URL extra first and, when
 * it is absent, asks the presenter for page content (type 1) or news content (any other type). The
 * presenter answers through showPageContent or showNewsContent, which set the title and load the
 * returned HTML. initView turns on JavaScript and links page-load progress to the progress bar.
 */
package com.cyvatra.app.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.InfoBean;
import com.cyvatra.app.app.model.PageBean;
import com.cyvatra.app.app.presenter.HtmlPresenter;
import com.cyvatra.app.app.view.HtmlView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.HtmlUtils;

public class HtmlActivity extends BaseMvpActivity<HtmlView, HtmlPresenter> implements HtmlView {
    @BindView(R.id.wv_protocol_content)
    WebView wvProtocolContent;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    //1：单页  2：新手上路  其他：帮助中心
    private int type;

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
        return R.layout.activity_html;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        //支持JavaScript脚本
        wvProtocolContent.getSettings().setJavaScriptEnabled(true);
        wvProtocolContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar stays visible and tracks loading until the page reports 100, then it is
                // hidden.
                if (newProgress != 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Builds an intent for the direct-URL mode; initData gives "extra_url" priority, so this mode
     * wins whenever the extra is present.
     */
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("extra_url", url);
        return intent;
    }

    /**
     * Builds an intent for the fetched-content mode; type 1 selects page content, while other
     * values select news content and choose the title.
     */
    public static Intent getIntent(Context context, int type, int id) {
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("extra_url");

        // The URL path returns early, so type keeps its default 0 and the presenter is never
        // called.
        if (url != null) {
            setTitle("广告");
            wvProtocolContent.loadUrl(url);
            return;
        }

        // type is stored in a field because showNewsContent reads it later: 2 gives "新手上路", and
        // any other value, including the -1 default, gives "帮助中心".
        type = getIntent().getIntExtra("type", -1);
        int id = getIntent().getIntExtra("id", -1);

        if (type == 1) {
            mPresenter.getPageContent(id);
        } else {
            mPresenter.getNewsContent(id);
        }
    }

    @Override
    public HtmlPresenter initPresenter() {
        return new HtmlPresenter();
    }

    @Override
    public void showPageContent(HttpRespond<PageBean> respond) {
        setTitle(respond.data.title);
        // The raw content goes through HtmlUtils.getFitImgHtml before loading; with a null base
        // URL the HTML has no page origin of its own.
        String html = HtmlUtils.getFitImgHtml(respond.data.content);
        wvProtocolContent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", "");
    }

    @Override
    public void showNewsContent(HttpRespond<InfoBean> respond) {
        setTitle(type == 2 ? "新手上路" : "帮助中心");
        String html = HtmlUtils.getFitImgHtml(respond.data.getContent());
        wvProtocolContent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", "");
    }
}
