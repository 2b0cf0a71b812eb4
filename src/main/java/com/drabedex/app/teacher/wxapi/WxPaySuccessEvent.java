/*
 * Empty EventBus marker posted after a successful payment that has no ext data.
 */
package com.drabedex.app.teacher.wxapi;

public class WxPaySuccessEvent {
}
