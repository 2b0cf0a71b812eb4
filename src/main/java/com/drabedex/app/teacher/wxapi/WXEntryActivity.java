/*
 * Entry activity for WeChat callbacks, which are handled by the inherited WXCallbackActivity. When
 * CompatUtils reports a translucent or floating window on a platform that needs the check, the
 * orientation is fixed before onCreate and later setRequestedOrientation calls are ignored.
 */
package com.drabedex.app.teacher.wxapi;

import android.os.Bundle;

import com.library.app.utils.CompatUtils;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (CompatUtils.needCheckTranslucentOrFloating() && CompatUtils.isTranslucentOrFloating(this)){
            CompatUtils.fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (CompatUtils.needCheckTranslucentOrFloating() && CompatUtils.isTranslucentOrFloating(this)){
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }
}
