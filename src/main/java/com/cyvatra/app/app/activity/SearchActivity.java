/*
 * Search entry screen with two lists: a history list read from the default shared preferences key
 * "search_history", and a fixed hot-keyword list shown two per row. Both lists use one adapter
 * class, which picks its holder, item count and binding from the row layout it was given. The
 * search box, a history row and a hot-keyword cell all lead to submitSearch. That method opens
 * SearchResultActivity with the key in the "search_key" extra. History is loaded again on every
 * onResume, which relies on prefs and historyAdapter already being set by initData.
 */
package com.cyvatra.app.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvatra.app.R;
import com.cyvatra.app.app.presenter.SearchPresenter;
import com.cyvatra.app.app.view.SearchView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.KeyBoardUtils;
import com.cyvatra.app.common.utils.ToastUtils;
import com.cyvatra.app.common.widget.SearchEditView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * desc   : 搜索页面
 */
public class SearchActivity extends BaseMvpActivity<SearchView, SearchPresenter>
        implements SearchView, SearchEditView.onSearchListener {
    @BindView(R.id.search_view)
    SearchEditView searchEditView;
    @BindView(R.id.clear_history)
    Button clearHistory;
    @BindView(R.id.history_list)
    RecyclerView historyList;
    @BindView(R.id.hot_list)
    RecyclerView hotList;

    private SearchTextAdapter historyAdapter;
    private List<String> historyStringList = new ArrayList<>();
    private List<String> hotStringList = new ArrayList<>();
    private SharedPreferences prefs;

    @Override
    protected int getStatusBarBackground() {
        return 0;
    }

    @Override
    protected boolean isLightMode() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        searchEditView.setOnSearchListener(this);
        // Nested scrolling is turned off on both lists so they do not join nested scroll handling
        // with a scrolling parent.
        historyList.setNestedScrollingEnabled(false);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        hotList.setNestedScrollingEnabled(false);
        hotList.setLayoutManager(new LinearLayoutManager(this));


    }

    @Override
    public void initData() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String[] hotKeywords = new String[]{"女装", "男装", "零食", "生活用品"};
        // The adapter holds this same list object, so readHistoryPrefs and onClearClicked change
        // it in place and then notify; replacing the field would disconnect the adapter.
        historyAdapter = new SearchTextAdapter(historyStringList, R.layout.item_search_his);
        historyList.setAdapter(historyAdapter);
        // With these 4 keywords the hot adapter reports 2 rows: row 0 shows entries 0 and 1, and
        // row 1 shows entries 2 and 3.
        hotStringList.addAll(Arrays.asList(hotKeywords));
        hotList.setAdapter(new SearchTextAdapter(hotStringList, R.layout.item_search_hot));
    }

    @OnClick(R.id.clear_history)
    public void onClearClicked() {
        historyStringList.clear();
        historyAdapter.notifyDataSetChanged();
        // Putting a null set removes the key from shared preferences, so a later readHistoryPrefs
        // finds nothing and leaves the already-cleared list alone.
        prefs.edit().putStringSet("search_history", null).apply();

    }

    @Override
    public SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    private void readHistoryPrefs() {
        // SearchResultActivity adds the entries and this class only clears the key; a set keeps
        // no order, so display order is not guaranteed.
        Set<String> history = prefs.getStringSet("search_history", null);
        // When no set is stored the current list is kept, so after a clear the screen stays empty.
        if (history != null) {
            historyStringList.clear();
            historyStringList.addAll(history);
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        readHistoryPrefs();

    }

    @Override
    public void onSearchClick(String searchKey) {
        submitSearch(searchKey);
    }

    @Override
    public void onCancelClick() {
        finish();
    }

    private void submitSearch(String key) {
        // TextUtils.isEmpty treats both null and "" as empty; a key made only of spaces still
        // passes.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShort(this, "关键字不能为空");
        } else {
            KeyBoardUtils.closeKeybord(searchEditView.getSearchEdit(), this);

            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra("search_key", key);
            startActivity(intent);
        }
    }

    /**
     * One class serves both lists. The history layout gives one string per row, and the hot layout
     * gives two strings per row taken from consecutive entries.
     */
    class SearchTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        private List<String> strings;
        private int layoutRes;

        SearchTextAdapter(List<String> strings, int layoutRes) {
            this.strings = strings;
            this.layoutRes = layoutRes;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            return layoutRes == R.layout.item_search_his ? new HistoryHolder(view) :
                    (layoutRes == R.layout.item_search_hot ? new HotHolder(view) : null);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (layoutRes == R.layout.item_search_his) {
                ((HistoryHolder) holder).historyText.setText(strings.get(position));
                ((HistoryHolder) holder).historyText.setOnClickListener(this);
            } else if (layoutRes == R.layout.item_search_hot) {
                ((HotHolder) holder).leftHotText.setText(strings.get(position * 2));
                // Row p shows entries 2p and 2p+1. With 5 keywords, row 2 shows entry 4 on the
                // left and hides the divider because index 5 is out of range.
                if (position * 2 + 1 < strings.size()) {
                    ((HotHolder) holder).rightHotText.setText(strings.get(position * 2 + 1));
                } else {
                    ((HotHolder) holder).border.setVisibility(View.GONE);
                }
                ((HotHolder) holder).leftHotText.setOnClickListener(this);
                ((HotHolder) holder).rightHotText.setOnClickListener(this);
            }

        }

        @Override
        public int getItemCount() {
            // For the hot layout the count is size/2 rounded up: 4 entries give 2 rows, 5 give 3,
            // and 0 give 0.
            if (layoutRes != R.layout.item_search_his) {
                if (strings.size() % 2 == 0) {
                    return strings.size() / 2;
                } else {
                    return strings.size() / 2 + 1;
                }
            } else {
                return strings.size();
            }
        }


        @Override
        public void onClick(View v) {
            // The click listener is set only on TextViews in onBindViewHolder, so this cast holds,
            // and the text shown in the cell becomes the search key.
            TextView textView = (TextView) v;
            submitSearch(textView.getText().toString());
        }

        class HistoryHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.history_text)
            TextView historyText;

            HistoryHolder(View itemView) {
                super(itemView);
                // Binding fills the annotated fields from this row's view; it must happen in the
                // constructor because onBindViewHolder reads them straight away.
                ButterKnife.bind(this, itemView);
            }
        }

        class HotHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.left_hot_text)
            TextView leftHotText;
            @BindView(R.id.right_hot_text)
            TextView rightHotText;
            @BindView(R.id.border)
            View border;


            HotHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
