/* Stand-in for the CC (Bokecc) video SDK's cn.cc.android.sdk.impl.PlayerProperty (player settings, with its own image ad). */
package cn.cc.android.sdk.impl;

public class PlayerProperty {
    public static class OwnAD {
        private String preview, link;
        private int duration, width, height;

        public OwnAD(String preview, int duration, int width, int height, String link) {
            this.preview = preview; this.duration = duration; this.width = width; this.height = height; this.link = link;
        }

        public String getPreview() { return preview; }
        public int getDuration() { return duration; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public String getLink() { return link; }
    }
}
