/*
 * A server answer whose data is a list of classes, each with its id, name and number of children.
 */
package com.drabedex.app.teacher.data.entity.response;

import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;

import java.util.List;

/** Classes of a school in the growth archive. */
public class GetArchiveClassListResponse extends BaseServerResponse<List<GetArchiveClassListResponse.ClassBean>> {
    public static class ClassBean {
        /**
         * Primitive fields read 0 when the server leaves them out.
         */
        private long classId;
        private String className;
        private int studentCount;

        public long getClassId() { return classId; }
        public String getClassName() { return className; }
        public int getStudentCount() { return studentCount; }
    }
}
