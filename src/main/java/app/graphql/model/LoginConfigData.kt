/*
 * Login config: a flow key, an optional recaptcha config, and Password rules for the login id and
 * for the password.
 */
package app.graphql.model

import app.graphql.models.Password

data class LoginConfigData(val flowKey: String, val recaptchaConfiguration: RecaptchaConfig?, val userLoginId: Password?, val password: Password?)
