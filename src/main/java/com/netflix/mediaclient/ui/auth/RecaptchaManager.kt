package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status

/** The sign-in screen's reCAPTCHA step: the answer that a [RecaptchaRequestHandler] hands to its caller. */
object RecaptchaManager {
    /** The answer: a token, or the failure's code, with the time it took and its status. */
    data class RecaptchaResponse(val token: String?, val errorCode: String?, val timeMs: Int, val status: Status)

    fun interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(response: RecaptchaResponse)
    }

    /** The decoders of this package's hidden strings; missing, so a string stays as written. */
    @JvmStatic
    fun qkh(value: String): String = value

    @JvmStatic
    fun decodeString(value: String): String = value
}
