/*
 * Holds one optional string value, with no other fields.
 */
package app.graphql.model

data class Value(val value: String?)
