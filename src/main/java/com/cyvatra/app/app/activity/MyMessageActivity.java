/*
 * One activity with two modes, chosen by the "message_type" extra: when the extra is absent (-1)
 * it lists message categories through MessageTypeAdapter, and otherwise it lists messages of that
 * type through MessageListAdapter. Both modes share messageBeans as the backing list. The
 * presenter answers with showMessageType or showMessageList, and each decrypts the reply and
 * parses a JSON array of MessageBean.
 */
package com.cyvatra.app.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvatra.app.R;
import com.cyvatra.app.app.adapter.MessageListAdapter;
import com.cyvatra.app.app.adapter.MessageTypeAdapter;
import com.cyvatra.app.app.model.HttpRespond;
import com.cyvatra.app.app.model.MessageBean;
import com.cyvatra.app.app.presenter.MyMessagePresenter;
import com.cyvatra.app.app.view.MyMessageView;
import com.cyvatra.app.common.base.BaseMvpActivity;
import com.cyvatra.app.common.utils.SPUtils;
import com.cyvatra.app.common.utils.SafeUtils;
import com.cyvatra.app.common.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseMvpActivity<MyMessageView, MyMessagePresenter>
        implements MyMessageView {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    private MessageTypeAdapter typeAdapter;
    private MessageListAdapter messageAdapter;
    /**
     * Shared backing list; only the adapter for the current mode is created, so the other adapter
     * field stays null.
     */
    private ArrayList<MessageBean> messageBeans;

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
        return R.layout.activity_my_message;
    }

    @Override
    public void initView() {
        setTitle("我的消息");
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public MyMessagePresenter initPresenter() {
        return new MyMessagePresenter();
    }

    @Override
    public void initData() {
        // -1 means the extra is missing and selects category mode; for example, an extra of 2
        // opens the message list for type 2.
        int type = getIntent().getIntExtra("message_type", -1);
        String token = (String) SPUtils.get(this, "user_token", "");

        //根据type判断进来时是消息类型Activity还是消息列表Activity
        messageBeans = new ArrayList<>();
        if (type != -1) {
            //消息列表:按type分类显示消息列表数据
            messageAdapter = new MessageListAdapter(messageBeans, type);
            rvMessage.setAdapter(messageAdapter);
            mPresenter.requestMessageList(token, type);
        } else {
            //消息类型:显示消息分类
            typeAdapter = new MessageTypeAdapter(messageBeans);
            rvMessage.setAdapter(typeAdapter);
            // Only category mode shows a progress dialog; showMessageType dismisses it.
            showProgressDialog("");
            mPresenter.requestMessageType(token);
        }
    }

    @Override
    public void showMessageType(HttpRespond<String> respond) {
        dismissProgressDialog();
        if (respond.result == 1) {
            String json = SafeUtils.decrypt(this, respond.data);
            // The anonymous TypeToken subclass records the generic type List<MessageBean>, which
            // Gson needs to build a typed list.
            Type listType = new TypeToken<List<MessageBean>>() {
            }.getType();
            List<MessageBean> data = new Gson().fromJson(json, listType);
            // Cleared and refilled in place so the adapter keeps seeing the same list object.
            messageBeans.clear();
            messageBeans.addAll(data);
            typeAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(this, respond.message);
        }
    }

    @Override
    public void showMessageList(HttpRespond<String> respond) {
        // List mode opened no progress dialog, so there is nothing to dismiss here.
        if (respond.result == 1) {
            String json = SafeUtils.decrypt(this, respond.data);
            Type listType = new TypeToken<List<MessageBean>>() {
            }.getType();
            List<MessageBean> data = new Gson().fromJson(json, listType);
            messageBeans.clear();
            messageBeans.addAll(data);
            messageAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(this, respond.message);
        }
    }
}
