/*
 * Shows a list of common problems. initData asks the presenter for data with the fixed arguments 1
 * and 3. showProblemList then sets a new ProblemListAdapter around the returned list. There is no
 * paging or refresh, so the list is loaded once per activity setup.
 */
package com.cyvatra.app.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.ProblemListAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.ProblemBean;
import com.cyvatra.app.app.presenter.CommonProblemPresenter;
import com.cyvatra.app.app.view.CommonProblemView;
import com.cyvatra.app.common.base.BaseMvpActivity;

import java.util.List;

public class CommonProblemActivity extends BaseMvpActivity<CommonProblemView, CommonProblemPresenter> implements CommonProblemView {

    @BindView(R.id.rv_problem)
    RecyclerView rvProblem;

    @Override
    protected int getStatusBarBackground() {
        return 0;
    }

    @Override
    protected boolean isLightMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void initView() {
        rvProblem.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        mPresenter.requestProblemData(1, 3);
    }

    @Override
    public CommonProblemPresenter initPresenter() {
        return new CommonProblemPresenter();
    }

    @Override
    public void showProblemList(HttpRespond<List<ProblemBean>> respond) {
        // The response data is handed to the adapter without checking its result code. A new
        // adapter replaces any earlier one each time this is called.
        rvProblem.setAdapter(new ProblemListAdapter(respond.data));
    }
}
