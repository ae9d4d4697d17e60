/*
 * Recaptcha settings holding a non-null site key and an integer timeoutMs.
 */
package app.graphql.model

data class RecaptchaConfig(val siteKey: String, val timeoutMs: Int)
