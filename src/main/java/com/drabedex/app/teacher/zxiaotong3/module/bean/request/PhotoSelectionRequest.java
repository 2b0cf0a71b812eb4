/*
 * Immutable, serializable set of the student id, class id and day that selects which photos to
 * offer.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.request;

import java.io.Serializable;

/** Whose photos of which day ("yyyy-MM-dd") an observation note picks from. */
public class PhotoSelectionRequest implements Serializable {
    private int studentId, classId;
    private String viewDate;

    /**
     * Nothing is checked here: the date string is stored as given, so its format is up to the
     * caller.
     */
    public PhotoSelectionRequest(int studentId, int classId, String viewDate) {
        this.studentId = studentId;
        this.classId = classId;
        this.viewDate = viewDate;
    }

    public int getStudentId() { return studentId; }
    public int getClassId() { return classId; }
    public String getViewDate() { return viewDate; }
}
