/*
 * Shows help-centre article titles and opens the tapped one in HtmlActivity. initData attaches the
 * adapter, shows a progress dialog and asks the presenter for the list. The presenter answers
 * through showInstructionList, which replaces the contents of the shared list and refreshes the
 * adapter. The adapter reads that same list field, so every change to the list must be followed by
 * a notify call.
 */
package com.cyvatra.app.app.activity;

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
import com.cyvatra.app.app.presenter.InstructionListPresenter;
import com.cyvatra.app.app.view.InstructionListView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心：说明文章列表，标题取自 "title"，点击条目用 HtmlActivity 显示文章内容
 */
public class InstructionListActivity extends BaseMvpActivity<InstructionListView, InstructionListPresenter> implements InstructionListView {

    /**
     * getInfoList's classid of the help-centre articles.
     */
    private static final int HELP_CENTER_TOPIC_ID = 1;
    /**
     * HtmlActivity's type for the opened article: neither 1 (single page) nor 2 (新手上路), so the
     * article page is titled "帮助中心".
     */
    private static final int HTML_TYPE_HELP = 3;

    @BindView(R.id.rv_instruction)
    RecyclerView rvInstruction;

    /**
     * Backing list shared by the activity and InstructionAdapter, which holds no copy and reads
     * this field for its count and rows.
     */
    private List<InfoBean> list = new ArrayList<>();
    private InstructionAdapter adapter;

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
        return R.layout.activity_instruction_list;
    }

    @Override
    public void initView() {
        // MineFragment puts "帮助中心".
        setTitle(getIntent().getStringExtra("title"));
        rvInstruction.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public InstructionListPresenter initPresenter() {
        return new InstructionListPresenter();
    }

    @Override
    public void initData() {
        adapter = new InstructionAdapter();
        rvInstruction.setAdapter(adapter);
        // The dialog stays up until showInstructionList runs, whether the reply is a success or an
        // error.
        showProgressDialog("正在加载");
        mPresenter.getInstructionList(HELP_CENTER_TOPIC_ID);
    }

    @Override
    public void showInstructionList(HttpRespond<List<InfoBean>> result) {
        dismissProgressDialog();
        // Any result other than 1 counts as a failure: the old rows stay as they were and only the
        // server message is toasted.
        if (result.result == 1) {
            // Clearing first makes each reply replace the list rather than append to it, so a
            // repeated load never doubles the rows.
            list.clear();
            list.addAll(result.data);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(this, result.message);
        }
    }

    /**
     * One row per article title.
     */
    class InstructionAdapter extends RecyclerView.Adapter<InstructionAdapter.InstructionHolder> {

        @Override
        public InstructionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InstructionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instruction_info, parent, false));
        }

        @Override
        public void onBindViewHolder(final InstructionHolder holder, int position) {
            holder.tvTitle.setText(list.get(position).getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is clicked, not when it was bound, so a
                    // row still opens the right article after the list has changed since binding.
                    InfoBean bean = list.get(holder.getAdapterPosition());
                    startActivity(HtmlActivity.getIntent(InstructionListActivity.this, HTML_TYPE_HELP, bean.id));
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class InstructionHolder extends RecyclerView.ViewHolder {
            TextView tvTitle;

            InstructionHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_instruction_title);
            }
        }
    }
}
