package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drabedex.app.teacher.zxiaotong3.event.HomeSwitchSchoolEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AiSchoolEntity;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** Drop-down list of the user's schools on the AI page; a tap switches school (HomeSwitchSchoolEvent). */
public class ChooseAiHomeDialog extends PopupWindow {
    private final Activity context;
    private final ArrayList<AiSchoolEntity> data = new ArrayList<>();
    private final LinearLayout list;

    public ChooseAiHomeDialog(Activity context) {
        super(context);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        ScrollView sv = new ScrollView(context);
        sv.addView(list);
        setContentView(sv);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public ArrayList<AiSchoolEntity> getData() {
        return data;
    }

    public void setData(List<AiSchoolEntity> schools) {
        data.clear();
        if (schools != null) data.addAll(schools);
        render();
    }

    public void clearAllData() {
        data.clear();
        render();
    }

    /** Marks the school with this id as the chosen one. */
    public void chooseSchool(int schoolId) {
        for (AiSchoolEntity e : data) e.setChoose(e.getMySchoolId() == schoolId);
        render();
    }

    private void render() {
        list.removeAllViews();
        float d = context.getResources().getDisplayMetrics().density;
        for (final AiSchoolEntity e : data) {
            TextView t = new TextView(context);
            t.setText(e.getMySchoolName());
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            t.setTextColor(e.isChoose() ? 0xFF2EB66B : 0xFF333333);
            t.setGravity(Gravity.CENTER_VERTICAL);
            t.setPadding((int) (16 * d), 0, (int) (16 * d), 0);
            t.setOnClickListener(v -> {
                dismiss();
                EventBus.getDefault().post(new HomeSwitchSchoolEvent(e.getMySchoolId()));
            });
            list.addView(t, new LinearLayout.LayoutParams(-1, (int) (48 * d)));
        }
    }
}
