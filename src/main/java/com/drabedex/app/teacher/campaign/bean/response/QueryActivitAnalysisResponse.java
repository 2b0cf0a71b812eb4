/*
 * Holds a string code, a message and a DataBean of four Integer lists and one String date list.
 * Each list is stored as given, and nothing here links their lengths or order, so code that reads
 * them side by side, such as index i of dateList with index i of browseNums, must first check that
 * the sizes match.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;
import java.util.List;

public class QueryActivitAnalysisResponse implements Serializable {
    private String code, msg;
    private DataBean data;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public static class DataBean implements Serializable {
        /**
         * Elements are boxed Integer, so a null element throws NullPointerException when unboxed
         * into an int.
         */
        private List<Integer> browseNums, haveSignNumbers, activityShareNums, peopleBrowseNum;
        private List<String> dateList;
        public List<Integer> getBrowseNums() { return browseNums; }
        public void setBrowseNums(List<Integer> browseNums) { this.browseNums = browseNums; }
        public List<Integer> getHaveSignNumbers() { return haveSignNumbers; }
        public void setHaveSignNumbers(List<Integer> haveSignNumbers) { this.haveSignNumbers = haveSignNumbers; }
        public List<Integer> getActivityShareNums() { return activityShareNums; }
        public void setActivityShareNums(List<Integer> activityShareNums) { this.activityShareNums = activityShareNums; }
        public List<Integer> getPeopleBrowseNum() { return peopleBrowseNum; }
        public void setPeopleBrowseNum(List<Integer> peopleBrowseNum) { this.peopleBrowseNum = peopleBrowseNum; }
        public List<String> getDateList() { return dateList; }
        public void setDateList(List<String> dateList) { this.dateList = dateList; }
    }
}
