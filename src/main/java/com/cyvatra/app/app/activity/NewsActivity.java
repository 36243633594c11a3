/*
 * Lists news articles page by page and opens the tapped one in NewsContentActivity.
 * Pull-to-refresh and load-more both call the presenter with the page number held in currentPage.
 * Every reply comes back to showNewsList, which ends both refresh animations and either replaces
 * or extends the shared list. The first load is started by autoRefresh, so initData must attach
 * the adapter before that call.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.InfoBean;
import com.cyvatra.app.app.presenter.NewsPresenter;
import com.cyvatra.app.app.view.NewsView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 快报头条列表：分页加载，点击条目打开 NewsContentActivity
 */
public class NewsActivity extends BaseMvpActivity<NewsView, NewsPresenter> implements NewsView, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;

    /**
     * Page last requested. When the reply arrives, page 1 rebuilds the list from scratch and any
     * higher page is appended.
     */
    private int currentPage = 1;
    /**
     * Shared with NewsAdapter, which reads it directly for its count, binding and clicks.
     */
    private List<InfoBean> list = new ArrayList<>();
    private NewsAdapter adapter;

    @Override
    protected int getStatusBarBackground() {
        return 0;
    }

    @Override
    protected boolean isLightMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void initView() {
        setTitle("快报头条");
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        // This activity is both listeners, so pulling down calls onRefresh and pulling up calls
        // onLoadmore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    @Override
    public NewsPresenter initPresenter() {
        return new NewsPresenter();
    }

    @Override
    public void initData() {
        adapter = new NewsAdapter();
        rvNews.setAdapter(adapter);
        // autoRefresh calls onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        currentPage = 1;
        mPresenter.getNewsList(currentPage);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The counter is raised before the request. For example, after page 1 has loaded, the next
        // load-more asks for page 2, and showNewsList then sees currentPage 2 and appends.
        mPresenter.getNewsList(++currentPage);
    }

    @Override
    public void showNewsList(HttpRespond<List<InfoBean>> result) {
        // Both are finished on every reply, because the same callback serves a refresh and a
        // load-more and cannot tell which one started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (result.result == 1) {
            // The stored page number, not the kind of gesture, decides between replacing and
            // appending.
            if (currentPage == 1) {
                list.clear();
            }
            list.addAll(result.data);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(this, result.message);
        }
    }

    /**
     * Opens the article; NewsContentActivity reads the int extra "id".
     */
    private void openNews(InfoBean bean) {
        Intent intent = new Intent(this, NewsContentActivity.class);
        intent.putExtra("id", bean.id);
        startActivity(intent);
    }

    /**
     * One row per article: title, time and reading count.
     */
    class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {

        @Override
        public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NewsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_info, parent, false));
        }

        @Override
        public void onBindViewHolder(final NewsHolder holder, int position) {
            InfoBean bean = list.get(position);
            holder.tvTitle.setText(bean.getTitle());
            holder.tvTime.setText(bean.getTime());
            holder.tvReading.setText(bean.getReading());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's current position is looked up at click time, so a click after the
                    // list has grown or been refreshed opens the article now shown in that row.
                    openNews(list.get(holder.getAdapterPosition()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class NewsHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvTime;
            TextView tvReading;

            NewsHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_news_item_title);
                tvTime = itemView.findViewById(R.id.tv_news_item_time);
                tvReading = itemView.findViewById(R.id.tv_news_item_reading);
            }
        }
    }
}
