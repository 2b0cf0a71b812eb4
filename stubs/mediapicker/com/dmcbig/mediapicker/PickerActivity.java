/*
 * Stand-in for dmcbig MediaPicker's com.dmcbig.mediapicker.PickerActivity (the gallery picker).
 * No gallery is browsed: the screen lists the media a run put in `result` (else the Intent's
 * default_list); its "完成" button returns them under select_result with RESULT_CODE (19901026).
 * Back cancels.
 */
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;

public class PickerActivity extends Activity {
    public static ArrayList<Media> result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Media> picked = result != null ? new ArrayList<>(result) : getIntent().getParcelableArrayListExtra(PickerConfig.DEFAULT_SELECTED_LIST);
        ArrayList<Media> list = picked == null ? new ArrayList<>() : picked;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (Media m : list) {
            TextView t = new TextView(this);
            t.setText(m.name != null ? m.name : m.path);
            root.addView(t);
        }
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("完成(" + list.size() + ")");
        done.setOnClickListener(v -> {
            setResult(PickerConfig.RESULT_CODE, new Intent().putParcelableArrayListExtra(PickerConfig.EXTRA_RESULT, list));
            finish();
        });
        root.addView(done);
        setContentView(root);
    }
}
