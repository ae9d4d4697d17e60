package com.netflix.mediaclient.util

import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.errors.SdkErrorActivity

/** The status error that the error screen shows, read back from its arguments. */
class LogoutFailureAdapter(val statusCode: StatusCode, val message: String?, private val showMessage: Boolean) {
    fun shouldShowMessage(): Boolean = showMessage

    companion object {
        /** [errorCode] stands for the status code when the arguments hold none. */
        @JvmStatic
        fun fromArguments(arguments: Bundle, errorCode: Int): LogoutFailureAdapter {
            val value = arguments.getInt(SdkErrorActivity.qCC(""), errorCode)
            val statusCode = StatusCode.entries.firstOrNull { it.value == value } ?: StatusCode.UNKNOWN
            return LogoutFailureAdapter(statusCode, arguments.getString(SdkErrorActivity.qCC("")), arguments.getBoolean(SdkErrorActivity.qCC("")))
        }
    }
}
