/*
 * Serializable record of a shooting session. Every field defaults to an empty string or zero, so a
 * no-argument instance exists.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity

import java.io.Serializable

class ShootPicLoggingBeanEntity (
    var dateTime:String = "", //日期
    var startTime:String = "", //开始时间
    var endTime:String = "", //结束时间
    var shootNumb:Int = 0, //拍摄数量
    var uploadNumb:Int = 0, //上传数量
):Serializable
