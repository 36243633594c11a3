/*
 * Lists message categories, one row per MessageBean showing its name. Tapping a row opens
 * MyMessageActivity for that category's type. The Context is taken from the parent when rows are
 * created and reused by the click listeners; RecyclerView always creates a holder before binding
 * it, so the field is set before any listener can fire.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvatra.app.R;
import com.cyvatra.app.app.activity.MyMessageActivity;
import com.cyvatra.app.app.model.MessageBean;

import java.util.List;

/**
 * 消息分类适配器：每行一个分类名称，点击打开该分类的消息列表（MyMessageActivity，extra "message_type"）。
 */
public class MessageTypeAdapter extends RecyclerView.Adapter<MessageTypeAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder from the RecyclerView's context; the click handlers start
     * activities with it.
     */
    private Context mContext;
    private List<MessageBean> list;

    public MessageTypeAdapter(List<MessageBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the anonymous listener can capture this row's bean. A new listener is
        // set on every bind, so a recycled row opens the type of the bean it now shows.
        final MessageBean bean = list.get(position);
        holder.tvMessageType.setText(bean.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MyMessageActivity shows the list of one type when "message_type" is not -1.
                Intent intent = new Intent(mContext, MyMessageActivity.class);
                intent.putExtra("message_type", bean.type);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message_type)
        TextView tvMessageType;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
