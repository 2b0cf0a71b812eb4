package com.drabedex.app.teacher.my.r2_0;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** 新建园所 (older entry): opens the school editor for a new school with the extras it was given, and closes. */
public class ComplieSchoolActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(getIntent()).setClass(this, CompileSchoolIFActivity.class).putExtra("NEWLY_CREATE", true));
        finish();
    }
}
