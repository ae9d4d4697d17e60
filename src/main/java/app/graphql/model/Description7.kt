/*
 * Holds a single optional description string, with no other fields.
 */
package app.graphql.model

data class Description7(val description: String?)
