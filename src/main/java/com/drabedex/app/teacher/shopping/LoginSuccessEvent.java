package com.drabedex.app.teacher.shopping;

/** Posted when the user has signed in. */
public class LoginSuccessEvent {
}
