package com.dalbenor.app.event

import java.io.Serializable

/** The chosen child: id, name, and whether the child (or the school) is a VIP today. */
class BabyInfoEvent(
    var id: Int = 0,
    var childName: String? = null,
    var isCurrentDayVip: Boolean = false,
    var isCurrentDaySchoolVip: Boolean = false
) : Serializable
