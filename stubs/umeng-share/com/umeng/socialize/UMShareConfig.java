/* Stand-in for UMeng share SDK's com.umeng.socialize.UMShareConfig. */
package com.umeng.socialize;

public class UMShareConfig {
    public boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) { needAuthOnGetUserInfo = need; }
}
