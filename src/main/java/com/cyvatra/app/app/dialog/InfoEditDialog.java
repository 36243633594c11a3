/*
 * Shows a titled input dialog and passes the trimmed text to a listener. newInstance stores the
 * title in the fragment arguments and keeps the listener in a field. onCreateView binds the views
 * with ButterKnife and shows the title, and onStart sizes the window. The OK handler checks the
 * input before calling back and dismissing. The binding made in onCreateView is released in
 * onDestroyView, so the bound views are valid only between those two calls.
 */
package com.cyvatra.app.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvatra.app.R;

/**
 * 信息编辑对话框：标题加一个输入框，点"确定"把输入的文字交给监听并关闭。
 */
public class InfoEditDialog extends DialogFragment {

    /**
     * Argument key written by newInstance and read by onCreateView; both must use the same string.
     */
    private static final String KEY_TITLE = "title";

    @BindView(R.id.tv_edit_title)
    TextView tvEditTitle;
    @BindView(R.id.et_edit_content)
    EditText etEditContent;

    private Unbinder unbinder;
    /**
     * Kept only in memory: a dialog restored by the system after a configuration change has none.
     */
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onOkClick(String content);
    }

    public static InfoEditDialog newInstance(String title, OnConfirmListener listener) {
        InfoEditDialog dialog = new InfoEditDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 lets DialogFragment pick a theme that fits the no-title style; the layout's own
        // title view replaces the system title bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_info_edit, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Relies on newInstance having set the arguments; a dialog built another way has none.
        tvEditTitle.setText(getArguments().getString(KEY_TITLE));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The dialog is 80 percent of the screen width, cut to whole pixels: a 1080-pixel-wide
            // screen gives 864. This is done in onStart because the dialog window exists by then.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick(R.id.tv_edit_ok)
    void onOkClicked() {
        // Trimming first means input made only of spaces counts as empty.
        String content = etEditContent.getText().toString().trim();
        // An empty entry is not passed on; the dialog stays open.
        if (TextUtils.isEmpty(content)) {
            etEditContent.setError("内容不能为空");
            return;
        }
        if (listener != null) {
            listener.onOkClick(content);
        }
        // Dismissed whether or not a listener was there to receive the text.
        dismiss();
    }

    @OnClick(R.id.tv_edit_cancel)
    void onCancelClicked() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this relies on the view having been created.
        unbinder.unbind();
    }
}
