/* Stand-in for UMeng share SDK's com.umeng.socialize.shareboard.ShareBoardConfig. */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public String titleText;

    public void setTitleText(String text) { titleText = text; }
}
