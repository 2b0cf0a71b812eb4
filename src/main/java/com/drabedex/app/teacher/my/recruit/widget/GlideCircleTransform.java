package com.drabedex.app.teacher.my.recruit.widget;

import android.content.Context;

/** Glide transformation: a round picture (the same as utilitys.GlideCircleTransform). */
public class GlideCircleTransform extends com.drabedex.app.teacher.utilitys.GlideCircleTransform {
    public GlideCircleTransform(Context context) {
        super(context);
    }
}
