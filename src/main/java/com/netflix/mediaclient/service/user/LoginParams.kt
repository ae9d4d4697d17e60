package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.ui.auth.RecaptchaManager

/** What the sign-in form sends: the login id (email or phone, with its country), the password and the reCAPTCHA answer. */
data class LoginParams(
    val userLoginId: String,
    val password: String,
    val countryCode: String?,
    val recaptcha: RecaptchaManager.RecaptchaResponse?,
)
