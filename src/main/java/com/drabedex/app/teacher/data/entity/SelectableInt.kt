package com.drabedex.app.teacher.data.entity

/** A number (e.g. a code) the user can tick. */
data class SelectableInt(var i: Int, var isSelected: Boolean = false)
