package com.drabedex.app.teacher.zxiaotong3.weiget.guide.model;

/** A guide layout placed beside a highlight: gravity LEFT / TOP / RIGHT / BOTTOM (android.view.Gravity), padding px apart. */
public class RelativeGuide {
    public final int layout, gravity, padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }
}
