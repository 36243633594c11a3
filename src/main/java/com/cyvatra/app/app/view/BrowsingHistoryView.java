/*
 * Receives browsing history grouped per day as HistoryDayBean entries, and an untyped result when
 * deletion finishes.
 */
package com.cyvatra.app.app.view;

import com.cyvatra.app.app.model.HistoryDayBean;
import com.cyvatra.app.app.model.HttpRespond;

import java.util.List;

public interface BrowsingHistoryView{

    void showHistoryList(HttpRespond<List<HistoryDayBean>> result);
    void onFinishDelete(HttpRespond result);
}
