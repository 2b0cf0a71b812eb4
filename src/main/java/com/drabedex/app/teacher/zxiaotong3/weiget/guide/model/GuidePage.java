/*
 * Holds one page's highlights in adding order and its optional full-screen layout; each setter
 * returns this for chaining, and Builder reads the public fields when it shows the page.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One screen of the guide: highlights, and optionally a full-screen layout whose given views go on. */
public class GuidePage {
    public final List<HighLight> highLights = new ArrayList<>();
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * round is fixed at 0 here, so round-rectangle shapes get square corners; only relativeGuide
     * is set in the options.
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding, RelativeGuide relativeGuide) {
        HighlightOptions o = new HighlightOptions();
        o.relativeGuide = relativeGuide;
        highLights.add(new HighLight(view, shape, 0, padding, o));
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        highLights.add(new HighLight(view, shape, round, padding, options));
        return this;
    }

    /**
     * Varargs: no ids gives an empty array; layoutRes 0 means no layout.
     */
    public GuidePage setLayoutRes(int layoutRes, int... clickToDismissIds) {
        this.layoutRes = layoutRes;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }
}
