/*
 * A confirm dialog made through its Builder, which collects the context, title, content and
 * listener for the private constructor. The views are filled in onCreate from values fixed at
 * build time. Without a listener, either button just dismisses. With one, the listener receives
 * the dialog and must dismiss it itself.
 */
package com.cyvatra.app.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyvatra.app.R;

/**
 * 带标题、内容和“取消 / 确定”两个按钮的确认对话框，用 Builder 创建；
 * 按钮只回调监听器，是否关闭由调用方决定
 */
public class CustomDialog extends Dialog {

    private final String title;
    private final String content;
    private final OnButtonClickListener listener;

    private CustomDialog(Builder builder) {
        super(builder.context);
        this.title = builder.title;
        this.content = builder.content;
        this.listener = builder.listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_custom_dialog);
        TextView tvTitle = findViewById(R.id.tv_custom_dialog_title);
        TextView tvContent = findViewById(R.id.tv_custom_dialog_content);
        tvTitle.setText(title);
        // A null or empty title hides the title view, leaving only the content and the buttons.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        findViewById(R.id.btn_custom_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(CustomDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.btn_custom_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(CustomDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * 按钮点击回调
     */
    public interface OnButtonClickListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * Each setter returns the builder for chaining, and unset fields stay null. Calling build
     * again gives a separate dialog with the same values.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private OnButtonClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
