/*
 * Has no state; the class identity is its whole content.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class PublsihAiaImgEvent {
}
