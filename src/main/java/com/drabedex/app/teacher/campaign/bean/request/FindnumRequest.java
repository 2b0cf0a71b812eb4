/*
 * Bundles an activity id, page number and type into one Serializable query. The only constructor
 * requires all three. Whether pages count from 0 or 1 is set by the caller and server, not here.
 */
package com.drabedex.app.teacher.campaign.bean.request;

import java.io.Serializable;

/** Query of one page of ticket-check records of an activity. */
public class FindnumRequest implements Serializable {
    public FindnumRequest(int activityId, int page, int type) { this.activityId = activityId; this.page = page; this.type = type; }
    private int activityId, page, type;
    public int getActivityId() { return activityId; }
    public void setActivityId(int activityId) { this.activityId = activityId; }
    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
