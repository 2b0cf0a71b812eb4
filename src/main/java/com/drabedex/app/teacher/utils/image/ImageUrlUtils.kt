/*
 * Rewrites image URLs on Baidu BOS hosts so that the storage service returns a copy resized with
 * fixed parameters and auto-oriented. Other URLs pass through unchanged.
 */
package com.drabedex.app.teacher.utils.image

import kotlin.jvm.JvmStatic

object ImageUrlUtils {

    private const val BOS_CMD_PROCESS = "x-bce-process=image"
    private const val BOS_CMD_RESIZE = "/resize"
    private const val BOS_CMD_RESIZE_WITH_PARAM = "${BOS_CMD_RESIZE},m_lfit,w_800,h_800,limit_1/auto-orient,o_1"

    @JvmStatic
    fun getResizedBosUrl(imageUrl: String?): String? {
        // Null or empty input becomes an empty string, not null.
        if (imageUrl.isNullOrEmpty())
            return ""
        if (!isBosUrl(imageUrl))
            return imageUrl
        return when {
            // A URL that already contains the resize command is kept as is. A URL with only the
            // process command gets the resize parameters appended. Any other URL gets the full
            // command added as a new query parameter, after "&" if a "?" exists and after "?"
            // otherwise.
            imageUrl.contains(BOS_CMD_RESIZE) -> imageUrl
            imageUrl.contains(BOS_CMD_PROCESS) -> "${imageUrl}${BOS_CMD_RESIZE_WITH_PARAM}"
            else -> {
                val haveParam = imageUrl.contains("?")
                "${imageUrl}${if (haveParam) "&" else "?"}${BOS_CMD_PROCESS}${BOS_CMD_RESIZE_WITH_PARAM}"
            }
        }
    }

    private fun isBosUrl(imageUrl: String?): Boolean {
        if (imageUrl.isNullOrEmpty())
            return false
        if (imageUrl.contains("bcebos.com"))
            return true
        if (imageUrl.contains("bce.baidu.com"))
            return true
        return false
    }

}
