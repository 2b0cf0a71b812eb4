// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): OptionsPickerView, a bottom Dialog with up to
// three linked NumberPicker columns and cancel / submit buttons; submit reports the three positions.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView<T> {
    private final Builder builder;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private Dialog dialog;
    private NumberPicker p1, p2, p3;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void show() {
        Context c = builder.context;
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = button(builder.cancelText, builder.cancelColor), submit = button(builder.submitText, builder.submitColor);
        View gap = new View(c);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout columns = new LinearLayout(c);
        p1 = column(columns, items1 != null);
        p2 = column(columns, items2 != null);
        p3 = column(columns, items3 != null);
        root.addView(columns);
        fill(p1, items1, builder.option1);
        fill2(builder.option2, builder.option3);
        p1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill2(0, 0);
            }
        });
        p2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(p3, get(get(items3, p1.getValue()), newVal), 0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The View argument is always null here; Android-PickerView passes the clicked
                // view.
                if (builder.listener != null) builder.listener.onOptionsSelect(p1.getValue(), p2.getValue(), p3.getValue(), null);
                dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(builder.bgColor));
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!builder.isDialog) w.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    private boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void dismiss() {
        if (isShowing()) dialog.dismiss();
    }

    private TextView button(String text, int color) {
        TextView t = new TextView(builder.context);
        int pad = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(builder.subCalSize);
        return t;
    }

    private NumberPicker column(LinearLayout columns, boolean visible) {
        NumberPicker p = new NumberPicker(builder.context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setVisibility(visible ? View.VISIBLE : View.GONE);
        columns.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return p;
    }

    private void fill2(int option2, int option3) {
        fill(p2, get(items2, p1.getValue()), option2);
        fill(p3, get(get(items3, p1.getValue()), p2.getValue()), option3);
    }

    private static <E> E get(List<E> list, int i) {
        return list == null || i >= list.size() ? null : list.get(i);
    }

    private static void fill(NumberPicker p, List<?> items, int selected) {
        int n = items == null || items.isEmpty() ? 1 : items.size();
        String[] values = new String[n];
        for (int i = 0; i < n; i++) values[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(n - 1);
        p.setDisplayedValues(values);
        p.setWrapSelectorWheel(false);
        p.setValue(Math.max(0, Math.min(selected, n - 1)));
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "确定", cancelText = "取消";
        private int submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF, titleBgColor = 0xFFF5F5F5, bgColor = 0xFFFFFFFF;
        private int subCalSize = 17, contentTextSize = 18, option1, option2, option3;
        private boolean outSideCancelable = true, isDialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        /**
         * The size is only stored, and the NumberPicker columns never use it; Android-PickerView
         * sizes the wheel text with it.
         */
        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
