/*
 * Holds one optional description string; ProgressSlot and DeleteSlot use it as their validation
 * error.
 */
package app.graphql.model

data class Description(val description: String?)
