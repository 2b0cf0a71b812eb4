/*
 * Shows the support number from the layout and hands it to the dialer when tapped.
 */
package com.drabedex.app.teacher.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.drabedex.app.teacher.R;

/** "客服电话": shows the customer-service number; tapping it opens the dialer with it. */
public class MyServerPhoneActivity extends AppCompatActivity {
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_server_phone);
        ButterKnife.bind(this);
        title.setText("客服电话");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        TextView phone = findViewById(R.id.tv_server_phone);
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; the text is read at the moment of the tap.
        phone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.getText()))));
    }
}
