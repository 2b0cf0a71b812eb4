/*
 * Lists the kinds of reported content, each carrying an int code.
 */
package com.drabedex.app.teacher.data.entity

//上报内容的种类
enum class ReportContentType constructor(val value: Int) {

    DEFAULT(0),  // 默认
}
