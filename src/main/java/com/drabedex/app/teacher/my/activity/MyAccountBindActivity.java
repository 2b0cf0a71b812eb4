/*
 * Account settings screen that shows the stored phone number and lets the user flip two binding
 * switches kept as booleans in MySPreferences. It routes the phone and password rows by whether a
 * phone is stored. initView sets the switch icons from preferences, and each tap flips both the
 * icon and the preference after a 100 ms delay. The phone is read in onResume, so coming back from
 * the bind screen shows the new number and changes where the rows lead.
 */
package com.drabedex.app.teacher.my.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.StatisticsActivity;
import com.drabedex.app.teacher.my.activity.order.MyChangePhoneActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.zhy.autolayout.AutoLinearLayout;

public class MyAccountBindActivity extends StatisticsActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView back;

    @BindView(R.id.tv_title)
    TextView title;


    @BindView(R.id.ll_setting_phone)
    AutoLinearLayout alphone;

    @BindView(R.id.tv_setting_phone)
    TextView phone;

    @BindView(R.id.img_setting_qq_bind)
    ImageView img_setting_qq_bind;

    @BindView(R.id.img_setting_weixin_bind)
    ImageView img_setting_weixin_bind;

    @BindView(R.id.img_setting_weibo_bind)
    ImageView img_setting_weibo_bind;

    private boolean isOpenWX ;
    private boolean isOpenQQ ;
    private boolean isOpenWB ;
    private Intent intent;
    /**
     * The stored phone number, read in onResume, so again after a binding. It decides where the
     * phone and password rows lead.
     */
    private String stringData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_bind);
        // initView binds the views with ButterKnife, which addListener needs, so these two calls
        // must stay in this order.
        initView();
        addListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        stringData = MySPreferences.getStringData("phone");
        // With no stored phone the text view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(stringData)){
            phone.setText(stringData);
        }
    }

    private void initView() {
        ButterKnife.bind(this);
        setStatistics(this);
        title.setText("账号密码设置");
        // A true preference shows ic_open_off and false shows ic_open_in; onClick keeps the same
        // mapping when it flips them.
        img_setting_qq_bind.setImageResource(MySPreferences.getBoolean(MySPreferences.SP_Colse_QQ)
                ? R.drawable.ic_open_off : R.drawable.ic_open_in);
        img_setting_weixin_bind.setImageResource(MySPreferences.getBoolean(MySPreferences.SP_Colse_WEIXIN)
                ? R.drawable.ic_open_off : R.drawable.ic_open_in);
    }
    private void addListener() {
        back.setOnClickListener(this);
        img_setting_qq_bind.setOnClickListener(this);
        img_setting_weixin_bind.setOnClickListener(this);
        img_setting_weibo_bind.setOnClickListener(this);
        // Same view as alphone, looked up again by id.
        findViewById(R.id.ll_setting_phone).setOnClickListener(this);
        findViewById(R.id.ll_setting_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_setting_qq_bind:
                // After 100 ms the icon is set from the current value and the value is then
                // negated, e.g. a stored true switches the icon to ic_open_in and stores false,
                // the icon initView would show for false.
                img_setting_qq_bind.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(MySPreferences.getBoolean(MySPreferences.SP_Colse_QQ)){
                            img_setting_qq_bind.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.ic_open_in));
                        }else{
                            img_setting_qq_bind.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                                                        R.drawable.ic_open_off));
                        }
                        MySPreferences.putBoolean(MySPreferences.SP_Colse_QQ,
                                                    !MySPreferences.getBoolean(MySPreferences.SP_Colse_QQ));
                    }
                },100);
                break;
            case R.id.img_setting_weixin_bind:
                // Same delayed icon-then-preference flip as the QQ switch, applied to the WEIXIN
                // preference.
                img_setting_weixin_bind.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(MySPreferences.getBoolean(MySPreferences.SP_Colse_WEIXIN)){
                            img_setting_weixin_bind.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.ic_open_in));
                        }else{
                            img_setting_weixin_bind.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.ic_open_off));
                        }
                        MySPreferences.putBoolean(MySPreferences.SP_Colse_WEIXIN,
                                !MySPreferences.getBoolean(MySPreferences.SP_Colse_WEIXIN));
                    }
                },100);
                break;
            case R.id.img_setting_weibo_bind:
                // Only a toast; no preference is read or written for this switch.
                Toast.makeText(MyAccountBindActivity.this, "敬请期待~", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_setting_phone:
                // No phone opens the bind screen and keeps this one, so onResume reads the new
                // number on return; a stored phone opens the change screen with it as the "phone"
                // extra and closes this screen.
                if(TextUtils.isEmpty(stringData)) {
                    intent = new Intent(this, MyBindPhoneActivity.class);
                    startActivity(intent);
                }else{
                    intent = new Intent(this, MyChangePhoneActivity.class);
                    intent.putExtra("phone",stringData);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.ll_setting_password:
                // The password screen opens only when a phone is stored; otherwise a toast says no
                // phone is bound.
                if(!TextUtils.isEmpty(stringData)) {
                    intent = new Intent(this, MyChangePassWordActivity.class);
                    startActivity(intent);
                }else{
                    Toast.makeText(MyAccountBindActivity.this, "无绑定手机！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
