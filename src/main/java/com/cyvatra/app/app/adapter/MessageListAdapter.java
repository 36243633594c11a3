/*
 * Shows the messages of one type in a RecyclerView, one row per MessageBean with its title, time
 * and content. The adapter reads the caller's list on every bind and count, so the list must not
 * change size without a notify call. Otherwise RecyclerView may ask for a position the list no
 * longer has.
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
import com.cyvatra.app.app.model.MessageBean;

import java.util.List;

/**
 * 某一类消息的列表适配器：标题、时间和内容。
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    /**
     * Row i of the RecyclerView is element i of this list, read again on every bind and count.
     */
    private List<MessageBean> list;

    /**
     * The list is kept by reference, so changes made by the caller appear after a notify call.
     * type is the message type the whole list belongs to; every type uses the same row.
     */
    public MessageListAdapter(List<MessageBean> list, int type) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All three fields are written on every bind, so a recycled row never keeps text from the
        // message it showed before.
        MessageBean bean = list.get(position);
        holder.tvMessageTitle.setText(bean.title);
        holder.tvMessageTime.setText(bean.time);
        holder.tvMessageContent.setText(bean.content);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
