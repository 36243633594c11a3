/*
 * Shows a confirmation dialog with one message and calls a listener, with no arguments, when the
 * user confirms. newInstance puts the message into the fragment arguments and keeps the listener
 * in a field. onCreateView binds and fills the message view, onStart widens the window, and both
 * buttons end by dismissing. The ButterKnife binding is undone in onDestroyView.
 */
package com.cyvatra.app.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvatra.app.R;

/**
 * 提示确认对话框：显示一条提示，点"确定"回调监听并关闭，点"取消"只关闭。
 */
public class TipDialog extends DialogFragment {

    /**
     * Key under which newInstance stores the message and onCreateView reads it back.
     */
    private static final String KEY_TIP = "tip";

    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;

    private Unbinder unbinder;
    /**
     * Kept only in memory: a dialog restored by the system after a configuration change has none.
     */
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onOkClick();
    }

    /**
     * The listener comes first and the message second, the reverse of the order in the other
     * dialogs' factory methods.
     */
    public static TipDialog newInstance(OnConfirmListener listener, String tip) {
        TipDialog dialog = new TipDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TIP, tip);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tip, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments exist only when the dialog was built with newInstance.
        tvTipContent.setText(getArguments().getString(KEY_TIP));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The width is 80 percent of the screen, for example 720 pixels on a 900-pixel-wide
            // screen, and the height follows the content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick(R.id.tv_tip_ok)
    void onOkClicked() {
        if (listener != null) {
            listener.onOkClick();
        }
        // Dismissed after the callback, so the listener runs while the dialog is still attached.
        dismiss();
    }

    @OnClick(R.id.tv_tip_cancel)
    void onCancelClicked() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
