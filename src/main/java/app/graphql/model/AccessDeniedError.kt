/*
 * Holds the denied action name with an optional localized message string.
 */
package app.graphql.model

data class AccessDeniedError(val action: String, val localizedMessage: String?)
