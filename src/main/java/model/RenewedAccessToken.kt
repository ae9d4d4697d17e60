/*
 * Holds one non-null renewed token string, compared by value.
 */
package model

data class RenewedAccessToken(val token: String)
