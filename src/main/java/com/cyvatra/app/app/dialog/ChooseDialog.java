/*
 * A dialog at the bottom of the screen with two labeled choices and a cancel button. newInstance
 * stores the texts in the fragment arguments, which survive recreation, while the callback is held
 * only in a field. onCreateView reads the arguments into the views, onStart sizes and places the
 * window, and each choice calls the listener and then dismisses. ButterKnife bindings made in
 * onCreateView are released in onDestroyView.
 */
package com.cyvatra.app.app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvatra.app.R;

/**
 * 底部弹出的二选一对话框（标题可为空，为空时不显示标题和分隔线）。
 */
public class ChooseDialog extends DialogFragment {

    /**
     * Argument keys: newInstance writes them and onCreateView reads them back, so both sides must
     * use these same constants.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_CHOICE_ONE = "choice_one";
    private static final String KEY_CHOICE_TWO = "choice_two";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_title_line)
    View titleLine;
    @BindView(R.id.tv_choice_one)
    TextView tvChoiceOne;
    @BindView(R.id.tv_choice_two)
    TextView tvChoiceTwo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private Unbinder unbinder;
    /**
     * Kept only in memory: a dialog restored by the system after a configuration change has none.
     */
    private OnChoiceClickListener listener;

    public interface OnChoiceClickListener {
        void onChooseFirst();

        void onChooseSecond();
    }

    /**
     * Any of the strings may be null. A null title hides the header and its line, and a null
     * choice text leaves that button blank, since TextView shows null as empty.
     */
    public static ChooseDialog newInstance(String title, String choiceOne, String choiceTwo, OnChoiceClickListener listener) {
        ChooseDialog dialog = new ChooseDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CHOICE_ONE, choiceOne);
        args.putString(KEY_CHOICE_TWO, choiceTwo);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the platform's dialog title bar, so only the layout's own title
        // can appear. Theme 0 keeps the default theme for that style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments exist only because newInstance set them; a dialog created any other way has
        // none to read here.
        Bundle args = getArguments();
        String title = args.getString(KEY_TITLE);
        // Only null hides the title. An empty string still shows the title view and its divider
        // line.
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvChoiceOne.setText(args.getString(KEY_CHOICE_ONE));
        tvChoiceTwo.setText(args.getString(KEY_CHOICE_TWO));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog and its window exist. getDialog returns null when the fragment is
        // shown embedded rather than as a dialog, and then no window settings are applied.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Full width at the bottom of the screen, with the layout's own backgrounds.
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @OnClick(R.id.tv_choice_one)
    void onFirstClicked() {
        // The callback runs before dismiss, so the listener acts while the dialog is still
        // attached. A restored dialog with no listener just closes.
        if (listener != null) {
            listener.onChooseFirst();
        }
        dismiss();
    }

    @OnClick(R.id.tv_choice_two)
    void onSecondClicked() {
        if (listener != null) {
            listener.onChooseSecond();
        }
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClicked() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView; unbinding clears the bound view references so the
        // fragment does not keep destroyed views.
        unbinder.unbind();
    }
}
