/*
 * Lists topics, one row per TopicBean with a Glide-loaded image, a title and a time. Clicks go to
 * an optional OnItemClickListener with the view and the row's current adapter position. The
 * adapter itself opens nothing, so a tap does only what the caller's listener does.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvatra.app.R;
import com.cyvatra.app.app.model.TopicBean;
import com.cyvatra.app.common.interfaces.OnItemClickListener;

import java.util.List;

/**
 * 专题列表适配器：图片、标题和时间；点击交给 OnItemClickListener。
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {

    private Context mContext;
    private List<TopicBean> list;
    /**
     * Optional and read at click time. Taps before setOnItemClickListener are ignored, and a later
     * call also takes effect for rows already on screen.
     */
    private OnItemClickListener listener;

    public TopicAdapter(List<TopicBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        TopicBean bean = list.get(position);
        // Glide replaces any load still pending on this recycled ImageView, so an old topic's
        // image cannot arrive after the rebind.
        Glide.with(mContext).load(bean.imgUrl).into(holder.ivTopic);
        holder.tvTopicTitle.setText(bean.title);
        holder.tvTopicTime.setText(bean.time);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is looked up at click time and can be NO_POSITION (-1) while
                    // the row is being removed; listeners that index their list with it must
                    // handle -1.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_topic)
        ImageView ivTopic;
        @BindView(R.id.tv_topic_title)
        TextView tvTopicTitle;
        @BindView(R.id.tv_topic_time)
        TextView tvTopicTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
