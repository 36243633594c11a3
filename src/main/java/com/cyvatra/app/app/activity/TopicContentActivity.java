/*
 * Shows one topic. initData reads the "topic_id" extra, with -1 if it is absent, and requests that
 * topic's content. showTopicContent fills the title and date text, renders the HTML body in a
 * WebView and replaces the products in a two-column grid. Tapping a product passes it to the
 * inherited jumpToTBModule.
 */
package com.cyvatra.app.app.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.CommonAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProductBean;
import com.cyvatra.app.app.model.TopicContentBean;
import com.cyvatra.app.app.presenter.TopicContentPresenter;
import com.cyvatra.app.app.view.TopicContentView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TopicContentActivity extends BaseMvpActivity<TopicContentView, TopicContentPresenter> implements TopicContentView, OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date_and_source)
    TextView tvDateAndSource;
    @BindView(R.id.wv_topic)
    WebView wvTopic;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;

    private List<ProductBean> list;
    private CommonAdapter adapter;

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
        return R.layout.activity_topic_content;
    }

    @Override
    public void initView() {
        rvGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
        // Turning nested scrolling off lets the grid scroll with the surrounding layout rather
        // than on its own.
        rvGoodsList.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        // The adapter holds this same list instance, so updates must change it in place.
        adapter = new CommonAdapter(this, rvGoodsList, list);
        adapter.setOnItemClickListener(this);
        rvGoodsList.setAdapter(adapter);

        int topicId = getIntent().getIntExtra("topic_id", -1);
        mPresenter.requestTopicContent(topicId);
    }

    @Override
    public TopicContentPresenter initPresenter() {
        return new TopicContentPresenter();
    }

    @Override
    public void showTopicContent(HttpRespond<TopicContentBean> respond) {

        tvTitle.setText(respond.data.title);
        // The body is HTML in a string. With a null base URL, relative links in it have no page to
        // resolve against, and the history URL is empty.
        wvTopic.loadDataWithBaseURL(null, respond.data.content, "text/html", "UTF-8", "");
        tvDateAndSource.setText(respond.data.date);

        // Clearing first makes each response replace the products instead of adding to them.
        list.clear();
        list.addAll(respond.data.list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes list directly, so the grid must show items in list order.
        jumpToTBModule(this, list.get(position));
    }


}
