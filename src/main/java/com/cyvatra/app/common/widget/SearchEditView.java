/*
 * Inflates its search-bar layout into itself and routes three inputs to one listener: the search
 * label and the keyboard's search action both go through submit, which passes the trimmed input
 * text, and the cancel label calls onCancelClick. Until a listener is set, none of them reaches
 * anyone.
 */
package com.cyvatra.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvatra.app.R;

/**
 * 搜索栏：输入框 + “搜索” + “取消”。点搜索或软键盘的搜索键回调 onSearchClick（去掉首尾空格的输入），
 * 点取消回调 onCancelClick
 */
public class SearchEditView extends LinearLayout {

    private final EditText etSearch;
    /**
     * The only receiver of callbacks; setting a new one replaces the old, and setting null stops
     * the callbacks.
     */
    private onSearchListener listener;

    public SearchEditView(Context context) {
        this(context, null);
    }

    public SearchEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached with this view as root, so the findViewById calls below find the inflated
        // children; they must come after the inflate.
        LayoutInflater.from(context).inflate(R.layout.layout_search_edit, this, true);
        etSearch = findViewById(R.id.et_search_edit_input);
        findViewById(R.id.tv_search_edit_search).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        findViewById(R.id.tv_search_edit_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the text field keeps its default handling
                // of them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submit();
                    return true;
                }
                return false;
            }
        });
    }

    private void submit() {
        if (listener != null) {
            // Input "  裙 " arrives as "裙"; a blank box arrives as an empty string, since nothing
            // here checks for it.
            listener.onSearchClick(etSearch.getText().toString().trim());
        }
    }

    public void setOnSearchListener(onSearchListener listener) {
        this.listener = listener;
    }

    public EditText getSearchEdit() {
        return etSearch;
    }

    /**
     * 搜索栏回调
     */
    public interface onSearchListener {
        void onSearchClick(String searchKey);

        void onCancelClick();
    }
}
