/*
 * Hosts a screen that only inflates activity_rong_ke_fu, extending AppCompatActivity directly with
 * no binding, presenter or intent data.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drabedex.app.teacher.R;

public class RongKeFuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rong_ke_fu);
    }
}
