package com.drabedex.app.teacher.data.entity

/** A text the user can tick. */
data class SelectableString(var str: String?, var isSelected: Boolean = false)
