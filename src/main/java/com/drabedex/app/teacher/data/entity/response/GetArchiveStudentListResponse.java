/*
 * A server answer whose data is a list of children, each with an id, name and birthday.
 */
package com.drabedex.app.teacher.data.entity.response;

import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;

import java.util.List;

/** Children of a class in the growth archive. */
public class GetArchiveStudentListResponse extends BaseServerResponse<List<GetArchiveStudentListResponse.StudentBean>> {
    public static class StudentBean {
        private long studentId;
        private String studentName;
        /**
         * The birthday stays as the text the server sends; nothing here parses it.
         */
        private String birthday;

        public long getStudentId() { return studentId; }
        public String getStudentName() { return studentName; }
        public String getBirthday() { return birthday; }
    }
}
