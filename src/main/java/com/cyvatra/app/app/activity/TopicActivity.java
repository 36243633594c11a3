/*
 * Lists topics in two parts: a header with four "best" entries and three "hot" entries, and a
 * RecyclerView of further topics. initData makes the list and adapter, then sends the header and
 * list requests one after the other. Their responses may arrive in either order. showTopicHead
 * stores best and hot and fills the fixed header views, and showTopicList replaces the list's
 * contents. A header click goes through onTopicItemClick and a row click through onItemClick. Both
 * end in jumpToTopicContent, which opens TopicContentActivity with the chosen topic's id.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.TopicAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.TopicBean;
import com.cyvatra.app.app.model.TopicHeadBean;
import com.cyvatra.app.app.presenter.TopicPresenter;
import com.cyvatra.app.app.view.TopicView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TopicActivity extends BaseMvpActivity<TopicView, TopicPresenter> implements TopicView, OnItemClickListener {

    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;

    @BindView(R.id.iv_best_main)
    ImageView ivBestMain;
    @BindView(R.id.tv_best_main)
    TextView tvBestMain;
    @BindView(R.id.iv_best_1)
    ImageView ivBest1;
    @BindView(R.id.tv_best_1)
    TextView tvBest1;
    @BindView(R.id.iv_best_2)
    ImageView ivBest2;
    @BindView(R.id.tv_best_2)
    TextView tvBest2;
    @BindView(R.id.iv_best_3)
    ImageView ivBest3;
    @BindView(R.id.tv_best_3)
    TextView tvBest3;

    @BindView(R.id.iv_hot_1)
    ImageView ivHot1;
    @BindView(R.id.tv_hot_1)
    TextView tvHot1;
    @BindView(R.id.iv_hot_2)
    ImageView ivHot2;
    @BindView(R.id.tv_hot_2)
    TextView tvHot2;
    @BindView(R.id.iv_hot_3)
    ImageView ivHot3;
    @BindView(R.id.tv_hot_3)

    TextView tvHot3;

    @BindView(R.id.tv_hot_date_1)
    TextView tvHotDate1;
    @BindView(R.id.tv_hot_date_2)
    TextView tvHotDate2;
    @BindView(R.id.tv_hot_date_3)
    TextView tvHotDate3;

    /**
     * The adapter's backing list; it is changed in place after initData, never reassigned, so the
     * adapter keeps seeing it.
     */
    private List<TopicBean> list;
    private TopicAdapter adapter;

    /**
     * Filled only by showTopicHead; header clicks before that response arrive are ignored.
     */
    private List<TopicBean> best;
    /**
     * Set in the same response as best, so the null check on best in onTopicItemClick also guards
     * this list.
     */
    private List<TopicBean> hot;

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
        return R.layout.activity_topic;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvTopic.setLayoutManager(linearLayoutManager);
        // Turning nested scrolling off lets the list move with its scrolling parent instead of
        // scrolling by itself.
        rvTopic.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {

        // The list must exist before the adapter, because the adapter is given this very instance.
        list = new ArrayList<>();
        adapter = new TopicAdapter(list);
        rvTopic.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // The two requests are independent; neither view method relies on the other having run.
        mPresenter.requestTopicHead();
        mPresenter.requestTopicList();
    }

    @Override
    public TopicPresenter initPresenter() {
        return new TopicPresenter();
    }


    @OnClick({R.id.iv_best_main, R.id.tv_best_main, R.id.ll_best_1, R.id.ll_best_2, R.id.ll_best_3, R.id.ll_hot_1, R.id.ll_hot_2, R.id.ll_hot_3})
    public void onTopicItemClick(View view) {
        if (best == null) {
            return;
        }
        // Only a placeholder: every click id registered in the annotation has a case below that
        // replaces it.
        TopicBean topicBean = new TopicBean();

        switch (view.getId()) {
            case R.id.iv_best_main:
            case R.id.tv_best_main:
                // Header slots map to fixed indexes, best 0 to 3 and hot 0 to 2. The lists
                // therefore need at least four and three entries, as showTopicHead also expects.
                topicBean = best.get(0);
                break;
            case R.id.ll_best_1:
                topicBean = best.get(1);
                break;
            case R.id.ll_best_2:
                topicBean = best.get(2);
                break;
            case R.id.ll_best_3:
                topicBean = best.get(3);
                break;
            case R.id.ll_hot_1:
                topicBean = hot.get(0);
                break;
            case R.id.ll_hot_2:
                topicBean = hot.get(1);
                break;
            case R.id.ll_hot_3:
                topicBean = hot.get(2);
                break;
        }
        jumpToTopicContent(topicBean);

    }

    @Override
    public void showTopicHead(HttpRespond<TopicHeadBean> respond) {
        // Views are filled only when result is non-zero. Otherwise best stays null and header
        // clicks keep being ignored.
        if (respond.result != 0) {
            // One default RequestOptions object is shared by all seven image loads.
            RequestOptions options = new RequestOptions();

            best = respond.data.best;
            Glide.with(this)
                    .load(best.get(0).imgUrl)
                    .apply(options)
                    .into(ivBestMain);
            tvBestMain.setText(best.get(0).title);

            Glide.with(this)
                    .load(best.get(1).imgUrl)
                    .apply(options)
                    .into(ivBest1);
            tvBest1.setText(best.get(1).title);

            Glide.with(this)
                    .load(best.get(2).imgUrl)
                    .apply(options)
                    .into(ivBest2);
            tvBest2.setText(best.get(2).title);

            Glide.with(this)
                    .load(best.get(3).imgUrl)
                    .apply(options)
                    .into(ivBest3);
            tvBest3.setText(best.get(3).title);

            // Assigned only after all four best slots are filled, so an exception there leaves hot
            // unset.
            hot = respond.data.hot;

            Glide.with(this)
                    .load(hot.get(0).imgUrl)
                    .apply(options)
                    .into(ivHot1);
            tvHot1.setText(hot.get(0).title);
            tvHotDate1.setText(hot.get(0).time);

            Glide.with(this)
                    .load(hot.get(1).imgUrl)
                    .apply(options)
                    .into(ivHot2);
            tvHot2.setText(hot.get(1).title);
            tvHotDate2.setText(hot.get(1).time);

            Glide.with(this)
                    .load(hot.get(2).imgUrl)
                    .apply(options)
                    .into(ivHot3);
            tvHot3.setText(hot.get(2).title);
            tvHotDate3.setText(hot.get(2).time);
        }

    }

    @Override
    public void showTopicList(HttpRespond<List<TopicBean>> respond) {
        // Clearing before addAll makes a repeated response replace the rows rather than append to
        // them; notifyDataSetChanged then redraws every row.
        list.clear();
        list.addAll(respond.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter position indexes list directly, so the adapter must show rows in list order.
        jumpToTopicContent(list.get(position));
    }

    /**
     * Only the id is passed, under "topic_id", which TopicContentActivity reads with -1 as the
     * default.
     */
    private void jumpToTopicContent(TopicBean topicBean) {
        Intent intent = new Intent(this, TopicContentActivity.class);
        intent.putExtra("topic_id", topicBean.id);
        startActivity(intent);
    }
}
