/*
 * Serializable shooting settings: two flags plus interval and duration as Long, defaulting to
 * false or zero.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity

import java.io.Serializable

class ShootPicSettingBeanEntity (
        var checkFace:Boolean = false,
        var shootInterval:Long = 0L,
        var shootDuration:Long = 0L,
        var savePhotoFile:Boolean = false):Serializable{
}
