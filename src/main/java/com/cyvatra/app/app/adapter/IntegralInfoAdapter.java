/*
 * Feeds a list widget with points records, one row per PointsBean showing its type label, update
 * time and score. Rows reuse convertView and keep a ButterKnife-bound holder in the view's tag.
 * The layout is therefore inflated and its views looked up only when no recycled row is given.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvatra.app.R;
import com.cyvatra.app.app.model.MyIntegralBean;

import java.util.List;

/**
 * 积分明细列表适配器：每行一条积分记录（类型、时间、分值）。行点击由列表所在的 Fragment 处理。
 */
public class IntegralInfoAdapter extends BaseAdapter {

    private Context context;
    private List<MyIntegralBean.PointsBean> list;

    public IntegralInfoAdapter(Context context, List<MyIntegralBean.PointsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not stay with their records when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integral_record, parent, false);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets the else branch get it back from a recycled view
            // without a fresh lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyIntegralBean.PointsBean bean = list.get(position);
        holder.tvIntegralType.setText(bean.typeVal);
        holder.tvIntegralTime.setText(bean.updateTime);
        // All three fields are set on every call, so a recycled row shows none of the record it
        // held before.
        holder.tvIntegralScore.setText(bean.score);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_integral_type)
        TextView tvIntegralType;
        @BindView(R.id.tv_integral_time)
        TextView tvIntegralTime;
        @BindView(R.id.tv_integral_score)
        TextView tvIntegralScore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
