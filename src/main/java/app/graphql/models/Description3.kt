/*
 * Holds one optional description string, with no other fields.
 */
package app.graphql.models

data class Description3(val description: String?)
