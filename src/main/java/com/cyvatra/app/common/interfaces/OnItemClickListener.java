/*
 * Reports a click on a list item, with its view and position.
 */
package com.cyvatra.app.common.interfaces;

import android.view.View;

/**
 * 列表条目点击回调
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
