package com.drabedex.app.teacher.campaign.bean.entity;

/** Posted after an activity was published or changed, so lists reload. */
public class ActionDataUpdateEvent {
}
