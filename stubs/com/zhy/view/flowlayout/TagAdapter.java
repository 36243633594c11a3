// Stand-in for hongyangAndroid's flowlayout (com.zhy.view.flowlayout): supplies the tag views of a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * There is no notifyDataChanged or selection hook here, unlike the library's TagAdapter.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Makes the view of one tag; the layout wraps it in a checkable frame. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
