package com.drabedex.app.teacher.data.entity

/** A text with a flag. */
data class StringAndBoolean(var str: String?, var flag: Boolean)
