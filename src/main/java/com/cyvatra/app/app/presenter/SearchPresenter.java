package com.cyvatra.app.app.presenter;

import com.cyvatra.app.app.view.SearchView;
import com.cyvatra.app.common.base.BasePresent;

/**
 * @类描述： 搜索界面
 */
public class SearchPresenter extends BasePresent<SearchView> {

}
