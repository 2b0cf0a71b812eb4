/*
 * Converts server responses into errors and errors into text for the user. checkSuccess gives a
 * NullResponseException for null and a BusinessException holding code, message and data when the
 * code is not 200. It returns null for a success or for any object that is not a ServerResponse.
 * All getErrorMessage overloads end in the String version. That version uses the exception message
 * first, then a String data payload. Each is used only when it is non-empty and under 50
 * characters; otherwise the default is returned.
 */
package com.drabedex.app.teacher.utils.net

import com.drabedex.app.teacher.MyApplication
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.ui.base.BaseIView
import com.drabedex.app.teacher.utilitys.MySPreferences
import kotlin.jvm.JvmStatic

open class ResponseHelper {

    open fun checkSuccess(response: Any?): Throwable? {
        // 判断是否为可检测的响应体
        if (response == null) {
            return NullResponseException()
        }
        // Objects with no response code cannot be checked, so they count as successful.
        if (response !is ServerResponse<*>) {
            return null
        }
        // 判断是否请求成功
        if (response.responseCode != 200) {
            return BusinessException(
                response.responseCode,
                response.responseMsg,
                response.responseData
            )
        }
        return null
    }

    companion object {

        /**
         * 获取错误提示信息
         * @param cause 捕获到的错误
         */
        @JvmStatic
        fun getErrorMessage(cause: Throwable?): String {
            val defaultMessage = MyApplication.getContext().getString(R.string.load_failed)
            return getErrorMessage(cause, defaultMessage)
        }

        /**
         * 获取错误提示信息
         *
         * @param cause     捕获到的错误
         * @param defaultMessageResId 错误的默认提示资源ID */
        @JvmStatic
        fun getErrorMessage(cause: Throwable?, defaultMessageResId: Int): String {
            val defaultMessage = MyApplication.getContext().getString(defaultMessageResId)
            return getErrorMessage(cause, defaultMessage)
        }

        /**
         * 获取错误提示信息
         *
         * @param cause         捕获到的错误
         * @param defaultMessage 错误的默认提示 */
        @JvmStatic
        fun getErrorMessage(cause: Throwable?, defaultMessage: String): String {
            if (cause is BusinessException) {
                val e = cause as BusinessException?
                var message: String? = e!!.message
                // A 60-character message fails this check, so a short String data is tried next,
                // and after that the default.
                if (message != null && message.isNotEmpty() && message.length < 50) {
                    return message
                }
                // 判断data是否字符串（纯文本错误提示）
                val data = e.data
                if (data != null && data is String && data.isNotEmpty() && data.length < 50) {
                    message = data
                    return message
                }
            } else if (cause is CanceledException) {
                // A canceled request gives an empty string instead of the default message.
                return ""
            }
            return defaultMessage
        }

        fun isNotLogin(tag: Int, view: BaseIView?): Boolean {
            // If the stored "login" flag is false, the view gets error code 313 with the tag, and
            // true is returned so the caller can stop.
            if (!MySPreferences.getBoolean("login")) {
                view?.onLoadError(tag, BusinessException(313, "未登录"))
                return true
            }
            return false
        }
    }
}
