package com.drabedex.app.teacher.campaign.bean.event;

/** Posted when the user has signed out. */
public class LoginOutEvent {
}
