/* Stand-in for UMeng share SDK's com.umeng.socialize.media.UMWeb (a shared link). */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) { this.url = url; }
    public String toUrl() { return url; }
}
