/*
 * Holds one optional description string, with no other fields.
 */
package app.graphql.models

data class Description4(val description: String?)
