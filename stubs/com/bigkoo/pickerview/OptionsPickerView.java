// Stand-in for Bigkoo's Android-PickerView 3.x OptionsPickerView (com.bigkoo.pickerview), which no registry serves:
// a bottom Dialog with three linked single-choice ListViews (picking a first-level item resets the second and third
// levels to their first items; items show their toString()) and cancel/submit texts; submit reports the three
// chosen indexes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView {
    private final Builder builder;
    private List<?> items1 = Collections.emptyList();
    private List<? extends List<?>> items2 = Collections.emptyList();
    private List<? extends List<? extends List<?>>> items3 = Collections.emptyList();
    private int option1, option2, option3;
    private final ListView[] lists = new ListView[3];

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String cancelText = "取消";
        private String submitText = "确定";

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    /** The three levels: items2.get(i) are the children of items1.get(i), items3.get(i).get(j) those of items2.get(i).get(j). */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setSelectOptions(0, 0, 0);
    }

    /**
     * Only stores the indexes; lists already on screen keep their old checks, whereas the
     * library's picker moves its wheels at once.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }

    public void show() {
        final Context context = builder.context;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barButton(context, builder.cancelText);
        final TextView submit = barButton(context, builder.submitText);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        int height = (int) (200 * context.getResources().getDisplayMetrics().density);
        for (int level = 0; level < 3; level++) {
            final int l = level;
            lists[level] = new ListView(context);
            lists[level].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[level].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (l == 0) {
                        setSelectOptions(position, 0, 0);
                    } else if (l == 1) {
                        setSelectOptions(option1, position, 0);
                    } else {
                        option3 = position;
                    }
                    refreshLists(l + 1);
                }
            });
            columns.addView(lists[level], new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(columns);
        refreshLists(0);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                builder.listener.onOptionsSelect(option1, option2, option3, submit);
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private static TextView barButton(Context context, String text) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(text);
        return tv;
    }

    /** Refills the lists from the given level on, each with the children of the current choice above it. */
    private void refreshLists(int fromLevel) {
        List<?> level2 = option1 < items2.size() ? items2.get(option1) : Collections.emptyList();
        List<?> level3 = option1 < items3.size() && option2 < items3.get(option1).size()
                ? items3.get(option1).get(option2) : Collections.emptyList();
        List<?>[] levels = new List<?>[]{items1, level2, level3};
        int[] chosen = {option1, option2, option3};
        for (int level = fromLevel; level < 3; level++) {
            List<String> texts = new ArrayList<>();
            for (Object item : levels[level]) {
                texts.add(String.valueOf(item));
            }
            lists[level].setAdapter(new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_single_choice, texts));
            if (chosen[level] < texts.size()) {
                lists[level].setItemChecked(chosen[level], true);
                lists[level].setSelection(chosen[level]);
            }
        }
    }
}
