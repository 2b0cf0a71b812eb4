package com.drabedex.app.teacher.data.entity

/** Two numbers, e.g. a year index and a month index. */
data class IntAndInt(var i1: Int, var i2: Int)
