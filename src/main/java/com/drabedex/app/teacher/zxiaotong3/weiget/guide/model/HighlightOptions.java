/*
 * Plain holder read by the guide Builder, where either field may be null. The nested Builder fills
 * one instance and build() returns that same instance, so later setter calls still change it.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.guide.model;

import android.view.View;

/** What goes with a highlight: its guide layout and a click on it. */
public class HighlightOptions {
    public RelativeGuide relativeGuide;
    public View.OnClickListener onClickListener;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setRelativeGuide(RelativeGuide relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener l) {
            options.onClickListener = l;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
