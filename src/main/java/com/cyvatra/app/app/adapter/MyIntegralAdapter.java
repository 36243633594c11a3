/*
 * Reuses IntegralInfoAdapter unchanged for the points records, passing the context and list
 * straight to it.
 */
package com.cyvatra.app.app.adapter;

import android.content.Context;

import com.cyvatra.app.app.model.MyIntegralBean;

import java.util.List;

/**
 * 我的积分页的积分记录适配器：行与积分明细列表相同（类型、时间、分值）。
 */
public class MyIntegralAdapter extends IntegralInfoAdapter {

    public MyIntegralAdapter(Context context, List<MyIntegralBean.PointsBean> list) {
        super(context, list);
    }
}
