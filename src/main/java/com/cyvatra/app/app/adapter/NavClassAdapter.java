/*
 * Shows navigation entries as icon-and-label cells and hands a tapped entry, with a context, to
 * AdHandlerUtils, which decides what the tap does. The list is given at construction and read by
 * position on each bind. The context is picked up from the parent when holders are created and is
 * then used both to load icons with Glide and for the tap handling.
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
import com.cyvatra.app.app.model.NavBean;
import com.cyvatra.app.common.utils.AdHandlerUtils;

import java.util.List;

public class NavClassAdapter extends RecyclerView.Adapter<NavClassAdapter.ViewHolder> {

    private Context mContext;
    private List<NavBean> navBeans;

    public NavClassAdapter(List<NavBean> navBeans) {
        this.navBeans = navBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored here because the constructor takes no context; binding and taps depend on a
        // holder having been created first.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_nav_class, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NavBean navBean = navBeans.get(position);
        holder.tvNav.setText(navBean.name);
        // Glide loads the icon URL into the cell's image view, tied to the context's lifecycle.
        Glide.with(mContext).load(navBean.iconUrl).into(holder.ivNav);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean captured at bind time is passed, so a recycled cell always acts on the
                // entry it last showed.
                AdHandlerUtils.handleNavBean(navBean, mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        return navBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_nav)
        TextView tvNav;
        @BindView(R.id.iv_nav)
        ImageView ivNav;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
