/*
 * Plain holder for one calendar entry: an id, a title and start and end times kept as unparsed
 * text.
 */
package com.drabedex.app.teacher.campaign.bean.entity;

/** An entry of the teacher's calendar (行事历). Times "yyyy-MM-dd HH:mm:ss". */
public class FindByYearEntity {
    private int id;
    private String title;
    /**
     * Both times stay strings, and nothing here checks that the end comes after the start.
     */
    private String startTime;
    private String endTime;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
}
