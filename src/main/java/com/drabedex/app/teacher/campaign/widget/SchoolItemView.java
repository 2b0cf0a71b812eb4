package com.drabedex.app.teacher.campaign.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Row of the school details screen (title, value, arrow). */
public class SchoolItemView extends PublishItemView {
    public SchoolItemView(Context context) {
        super(context);
    }

    public SchoolItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
