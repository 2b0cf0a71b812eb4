/*
 * Dialog with two number fields. OK checks that both are filled, puts them in order, closes the
 * dialog and passes the range to the callback; cancel only closes.
 */
package com.drabedex.app.teacher.campaign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.utilitys.ToastUtile;

/** Asks for an age range and returns it as "min-max岁". */
public class CustomAgeDialog extends Dialog {
    public interface OnBackAgeText {
        void ageText(String age);
    }

    public CustomAgeDialog(final Context context, final OnBackAgeText back) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_custom_age);
        final EditText min = findViewById(R.id.age_min_edit), max = findViewById(R.id.age_max_edit);
        findViewById(R.id.age_cancel_btn).setOnClickListener(v -> dismiss());
        findViewById(R.id.age_ok_btn).setOnClickListener(v -> {
            String a = min.getText().toString().trim(), b = max.getText().toString().trim();
            // Both fields must be non-empty after trimming; otherwise a toast shows and the dialog
            // stays open.
            if (a.isEmpty() || b.isEmpty()) {
                ToastUtile.showText(context, "请输入年龄范围");
                return;
            }
            // Swaps reversed input, so min 30 and max 5 returns "5-30岁".
            if (Integer.parseInt(a) > Integer.parseInt(b)) {
                String t = a;
                a = b;
                b = t;
            }
            // Dismisses before calling back, so the dialog is already closed when the callback
            // runs.
            dismiss();
            back.ageText(a + "-" + b + "岁");
        });
    }
}
