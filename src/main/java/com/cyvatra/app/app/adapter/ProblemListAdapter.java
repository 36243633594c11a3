/*
 * Lists frequently asked questions, one row per ProblemBean, prefixing the question with "问：" and
 * the answer with "答：". A null list reports zero items, so RecyclerView never calls
 * onBindViewHolder. The bind code can therefore index the list without its own null check.
 */
package com.cyvatra.app.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.ProblemBean;

import java.util.List;

/**
 * 常见问题适配器：每行一个问题和它的回答。
 */
public class ProblemListAdapter extends RecyclerView.Adapter<ProblemListAdapter.ViewHolder> {

    private List<ProblemBean> list;

    public ProblemListAdapter(List<ProblemBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both views are written on every bind, so a recycled row never shows an earlier
        // question's answer.
        ProblemBean bean = list.get(position);
        holder.tvQuestion.setText("问：" + bean.question);
        holder.tvAnswer.setText("答：" + bean.answer);
    }

    @Override
    public int getItemCount() {
        // CommonProblemActivity passes respond.data without checking the result, so it may be null.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
