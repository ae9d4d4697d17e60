/*
 * Holds a sunset date, left untyped as Any?, plus an optional flag for displaying the warning.
 */
package app.graphql.model

data class GameSunsetHolder(val ngpSunsetDate: Any?, val ngpDisplaySunsetWarning: Boolean?)
