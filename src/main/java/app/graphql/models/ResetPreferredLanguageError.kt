/*
 * Reset error holding an optional description string.
 */
package app.graphql.models

data class ResetPreferredLanguageError(val description: String?)
