/*
 * Reuses the shared text edit screen, configured through intent extras, to edit an activity's
 * website address. Saving passes only when the text is empty or looks like an http or https
 * address, and the compile button becomes a preview that opens the address in another app through
 * a view intent.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.utilitys.ToastUtile;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 活动的官网
 */

public class WebsiteEditActivity extends CurrencyEditTextActivity {

    /**
     * A null text becomes an empty string, so the edit screen always gets a text extra. Length is
     * capped at 500.
     */
    public static void startActivityForResult(Activity context,int code,String text){
        text= text == null
                ?""
                :text;

        Intent intent=new Intent(context,WebsiteEditActivity.class);

        intent.putExtra("TEXT_HINT","请粘贴或输入活动网址");
        intent.putExtra("RESULT_TEXT",text);
        intent.putExtra("TEXT_TITLE","线上活动网址");
        intent.putExtra("MAX_LENGTH",500);
        intent.putExtra("INPUT_STYLE",-3);
        intent.putExtra("IS_SURPLUS",true);

        context.startActivityForResult(intent,code);

    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The header button is relabelled as a web page preview and the save button is shown.
        tvCompile.setText("预览网页");
        saveBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.save_btn:
                saveFinish();
                break;
            case R.id.tv_compile:
                if (isHTTPUrl()){
                    hiddenKey();
                    try {

                        Intent intent = new Intent();
                        intent.setData(Uri.parse(inputText.getText().toString()));
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                    }catch (Exception e){
                        ToastUtile.showText(this,"不是一个有效的网址");
                    }
                }
                else{
                    ToastUtile.showText(this,"不是一个有效的网址");
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Needs both the pattern match and a scheme; contains checks for the scheme anywhere in the
     * text, not only at the start.
     */
    public boolean isHTTPUrl(){

        if (!isHttpUrl(inputText.getText().toString())){
          return  false;
        }
        return    inputText.getText().toString().contains("http://")
               || inputText.getText().toString().contains("https://");

    }


    @Override
    protected void saveFinish() {

        // Empty input is saved without checks, so the address can be cleared.
        if (inputText.getText().toString().length()==0) {
            super.saveFinish();
            return;
        }

        if (isHTTPUrl()){
            super.saveFinish();
        }else{
            ToastUtile.showText(this,"不是一个有效的网址");
        }
    }

    /**
     * matches requires the whole trimmed text to fit the pattern, not just a part of it. The
     * pattern is compiled again on each call.
     */
    public static boolean isHttpUrl(String text){
        String regEx = "(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;一-龥]]+)+)?"
                + "([.][a-z0-9]{0,}+|/?)";//设置正则表达式
        Pattern pat = Pattern.compile(regEx);
        Matcher mat = pat.matcher(text.trim());
        boolean rs = mat.matches();
        return rs;
    }
}
