/*
 * Holds one page of summary reports together with the classes that have reports. The page position
 * is given by currentPage and totalPage.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ClassReportEntity;

import java.util.ArrayList;
import java.util.List;

/** A page of summary reports, and the classes that have reports. */
public class SummaryReportResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Both lists start empty, so an unset value still iterates as zero items.
         */
        private List<ClassReportEntity> classList = new ArrayList<>();
        private List<ListBean> list = new ArrayList<>();
        /**
         * With currentPage 2 and totalPage 5, pages 3 to 5 remain. Both default to 0 when unset,
         * so an unset pair reads as no further pages.
         */
        private int currentPage, totalPage;

        public List<ClassReportEntity> getClassList() { return classList; }
        public List<ListBean> getList() { return list; }
        public int getCurrentPage() { return currentPage; }
        public int getTotalPage() { return totalPage; }
    }

    /** A report: dateType 1 day, 2 week, 3 month; reportType 1 kindergarten, 2 class; entityId = the school or class. */
    public static class ListBean {
        /**
         * Read entityId together with reportType. With reportType 1 it names a school, and with
         * reportType 2 it names a class.
         */
        private int id, entityId, dateType, reportType;
        private String title, time;

        public int getId() { return id; }
        public int getEntityId() { return entityId; }
        public int getDateType() { return dateType; }
        public int getReportType() { return reportType; }
        public String getTitle() { return title; }
        public String getTime() { return time; }
    }
}
