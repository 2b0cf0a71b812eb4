/* Stand-in for the CC (Bokecc) video SDK's cn.cc.android.sdk.impl.SimplePlayerProperty (a player, read by Gson). */
package cn.cc.android.sdk.impl;

public class SimplePlayerProperty {
    private String id, name;

    public String getId() { return id; }
    public String getName() { return name; }
}
