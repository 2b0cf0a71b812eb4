/*
 * Mutable response carrying a school's attendance and notice settings, in which every field has a
 * setter so values can be edited in place after parsing. The switches are ints, the admin flag is
 * turned into a boolean when read, and the attendance days are a list of weekday entries.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * A school's attendance and notice settings: pushWay 0 = manual screening, 1 = automatic; times "HH:mm";
 * switches 1 = on; isCheckingInAdmin 1 = the teacher may change attendance; the weekly attendance periods.
 */
public class GetPushWayResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * The switches are plain ints with no range check, so a setter accepts any number; only
         * isCheckingInAdmin is narrowed to a boolean on read.
         */
        private int pushWay, isCheckingIn, isToSchoolMessage, isLeaveSchoolMessage, isNoToSchoolMessage, isCheckingInAdmin;
        /**
         * These two are public as well as behind accessors, so code can write them directly; the
         * setters add nothing beyond the assignment.
         */
        public String morningTime, pmTime;
        private String noToSchoolTime, noToSchoolManualTime;
        private List<AiCheckingInPeriodListBean> aiCheckingInPeriodList;

        public int getPushWay() { return pushWay; }
        public void setPushWay(int pushWay) { this.pushWay = pushWay; }
        public String getMorningTime() { return morningTime; }
        public void setMorningTime(String morningTime) { this.morningTime = morningTime; }
        public String getPmTime() { return pmTime; }
        public void setPmTime(String pmTime) { this.pmTime = pmTime; }
        public int getIsCheckingIn() { return isCheckingIn; }
        public void setIsCheckingIn(int isCheckingIn) { this.isCheckingIn = isCheckingIn; }
        public int getIsToSchoolMessage() { return isToSchoolMessage; }
        public void setIsToSchoolMessage(int isToSchoolMessage) { this.isToSchoolMessage = isToSchoolMessage; }
        public int getIsLeaveSchoolMessage() { return isLeaveSchoolMessage; }
        public void setIsLeaveSchoolMessage(int isLeaveSchoolMessage) { this.isLeaveSchoolMessage = isLeaveSchoolMessage; }
        public int getIsNoToSchoolMessage() { return isNoToSchoolMessage; }
        public void setIsNoToSchoolMessage(int isNoToSchoolMessage) { this.isNoToSchoolMessage = isNoToSchoolMessage; }
        public String getNoToSchoolTime() { return noToSchoolTime; }
        public void setNoToSchoolTime(String noToSchoolTime) { this.noToSchoolTime = noToSchoolTime; }
        public String getNoToSchoolManualTime() { return noToSchoolManualTime; }
        public void setNoToSchoolManualTime(String noToSchoolManualTime) { this.noToSchoolManualTime = noToSchoolManualTime; }
        /**
         * Returns true only for exactly 1, so 0, 2 or any other value reads as false; the setter
         * still takes the raw int.
         */
        public boolean getIsCheckingInAdmin() { return isCheckingInAdmin == 1; }
        public void setIsCheckingInAdmin(int isCheckingInAdmin) { this.isCheckingInAdmin = isCheckingInAdmin; }
        public List<AiCheckingInPeriodListBean> getAiCheckingInPeriodList() { return aiCheckingInPeriodList; }
        /**
         * Stores the given list itself, not a copy, so later changes to that list show up here.
         */
        public void setAiCheckingInPeriodList(List<AiCheckingInPeriodListBean> list) { this.aiCheckingInPeriodList = list; }

        /** checkingInPeriod 1 (Monday) .. 7; isOpen 1 = an attendance day. */
        public static class AiCheckingInPeriodListBean implements Serializable {
            private int checkingInPeriod, isOpen;

            /**
             * No no-argument constructor is declared, so an entry must be built with both the
             * weekday and the open flag.
             */
            public AiCheckingInPeriodListBean(int checkingInPeriod, int isOpen) {
                this.checkingInPeriod = checkingInPeriod;
                this.isOpen = isOpen;
            }

            public int getCheckingInPeriod() { return checkingInPeriod; }
            public int getIsOpen() { return isOpen; }
            /**
             * Only isOpen can change, since the weekday of an entry is fixed once built; toggling
             * a day edits this flag.
             */
            public void setIsOpen(int isOpen) { this.isOpen = isOpen; }
        }
    }
}
