/*
 * Holds one saved draft as a Serializable bean: its own id, the id and name of its activity, a
 * share link and two image references.
 */
package com.drabedex.app.teacher.campaign.bean.entity;

import java.io.Serializable;

/** A saved show-off post draft. */
public class DraftsEntity implements Serializable {
    /**
     * id identifies the draft and activityId its activity. Both read 0 until set.
     */
    private int id, activityId;
    /**
     * activityCover and activityOriginalImage are separate strings with no link between them in
     * this class, and either may be null.
     */
    private String activityName, shareUrl, activityCover, activityOriginalImage;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getActivityId() { return activityId; }
    public void setActivityId(int activityId) { this.activityId = activityId; }
    public String getActivityName() { return activityName; }
    public void setActivityName(String activityName) { this.activityName = activityName; }
    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
    public String getActivityCover() { return activityCover; }
    public void setActivityCover(String activityCover) { this.activityCover = activityCover; }
    public String getActivityOriginalImage() { return activityOriginalImage; }
    public void setActivityOriginalImage(String activityOriginalImage) { this.activityOriginalImage = activityOriginalImage; }
}
