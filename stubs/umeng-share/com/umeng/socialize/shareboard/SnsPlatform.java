/* Stand-in for UMeng share SDK's com.umeng.socialize.shareboard.SnsPlatform: a share-board button. */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mShowWord, mKeyword, mIcon, mGrayIcon;
    public SHARE_MEDIA mPlatform;
}
