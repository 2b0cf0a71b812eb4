package com.drabedex.app.teacher.fragment.study;

import com.drabedex.app.teacher.http.Urls;

/** "讲堂" tab: the audio lectures, GET Urls.CLASSROOM_LIST, shown and opened like the past courses. */
public class ClassroomFragment extends PreviousCourseFragment {
    @Override
    protected String url() {
        return Urls.CLASSROOM_LIST;
    }
}
