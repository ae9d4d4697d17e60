/*
 * Holds one non-null ssoToken string.
 */
package app.graphql.models

data class SsoToken(val ssoToken: String)
