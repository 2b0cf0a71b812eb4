package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 立即发布: publishes a showcase post ("秀一秀") of the institution. Opens the post editor (AddActActivity) on
 * the post in extra ID (a new post when it is not positive) and closes.
 */
public class PublishActActivity extends AppCompatActivity {
    public static final String ID = "ID";

    public static void startActivity(Context context, int id) {
        context.startActivity(new Intent(context, PublishActActivity.class).putExtra(ID, id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AddActActivity.class).putExtra("id", Math.max(0, getIntent().getIntExtra(ID, -1))));
        finish();
    }
}
