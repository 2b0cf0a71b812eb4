/*
 * Server code tables; CuratorRelationType maps the seven guardian relation codes to display
 * labels.
 */
package com.drabedex.app.teacher.data.source.utils

/** Codes the server uses. */
object ServerConstants {

    /** How a curator (guardian) is related to the child. */
    object CuratorRelationType {
        const val FATHER = 1
        const val MOTHER = 2
        const val GRANDFATHER = 3
        const val GRANDMOTHER = 4
        const val MATERNAL_GRANDFATHER = 5
        const val MATERNAL_GRANDMOTHER = 6
        const val OTHER = 7

        /**
         * Lists the seven codes in order, 1 to 7, for offering every relation.
         */
        val ALL = intArrayOf(FATHER, MOTHER, GRANDFATHER, GRANDMOTHER, MATERNAL_GRANDFATHER, MATERNAL_GRANDMOTHER, OTHER)

        /**
         * JvmStatic lets Java call desc directly. A null or any other number gives "--", e.g.
         * desc(8).
         */
        @JvmStatic
        fun desc(type: Int?): String = when (type) {
            FATHER -> "爸爸"
            MOTHER -> "妈妈"
            GRANDFATHER -> "爷爷"
            GRANDMOTHER -> "奶奶"
            MATERNAL_GRANDFATHER -> "外公"
            MATERNAL_GRANDMOTHER -> "外婆"
            OTHER -> "其他"
            else -> "--"
        }
    }
}
