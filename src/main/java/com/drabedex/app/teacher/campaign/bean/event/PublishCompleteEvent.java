package com.drabedex.app.teacher.campaign.bean.event;

/** Posted when an activity was published, changed or cancelled. */
public class PublishCompleteEvent {
}
