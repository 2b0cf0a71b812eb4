/*
 * Answers the school's photo quota request with its own code and msg rather than through
 * BaseResponse. data carries the quota, the uploads so far, the face-recognition flag and one
 * class id and name.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

/** The school's photo quota (count, -1 = no limit) and uploads so far, and whether faces are recognized. */
public class SelectSchoolUploadCountResponse {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Check for count -1 before any arithmetic. With count 100 and uploadCount 40, 60 uploads
         * remain, but with count -1 the same subtraction would give a negative number instead of
         * meaning no limit.
         */
        private int count, uploadCount, classId;
        private boolean ifEnterStudentImg;
        private String className;

        public int getCount() { return count; }
        public int getUploadCount() { return uploadCount; }
        public boolean isIfEnterStudentImg() { return ifEnterStudentImg; }
        public int getClassId() { return classId; }
        public String getClassName() { return className; }
    }
}
