/*
 * Suggest-handle error holding an optional message.
 */
package app.graphql.models

data class SuggestHandleError(val message: String?)
