/*
 * Serializable pair of a shooting log record and its settings, passed as one object.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity

import java.io.Serializable

class ShootPicBeanEntity (
    var shootPicLoggingBeanEntity: ShootPicLoggingBeanEntity,
    var shootPicSettingBeanEntity: ShootPicSettingBeanEntity,
):Serializable{
}
