/*
 * Backs a list of sort options taken from a String array and highlights the chosen option in red.
 * setSelect only records the index; getView compares each position with it, so the highlight
 * changes the next time the rows are drawn.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvatra.app.R;

/**
 * 排序方式弹窗的列表适配器；选中的一行标红，select 为 -1 时不标任何一行。
 */
public class OrderAdapter extends BaseAdapter {

    private Context context;
    private String[] items;
    /**
     * Index into items of the highlighted row. -1 matches no position, so no row is red; an index
     * at or past items.length also highlights nothing.
     */
    private int select = -1;

    public OrderAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Does not refresh the list by itself; the caller notifies the adapter.
     */
    public void setSelect(int position) {
        this.select = position;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The array index serves as the id; items is only assigned in the constructor.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // View holder pattern: a new row is inflated once and its holder stored in the tag. A
        // recycled row gets its holder back from the tag, so ButterKnife binds only once per row
        // view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_select, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvOrderName.setText(items[position]);
        // The color is set on every call, not only for the selected row, so a recycled row that
        // was red turns back to gray. Example: with select = 2, only position 2 is red.
        holder.tvOrderName.setTextColor(position == select ? Color.parseColor("#E5383B") : Color.parseColor("#333333"));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_order_name)
        TextView tvOrderName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
