/*
 * Holds a single optional string value; ErrorResult uses it as its message.
 */
package app.graphql.data

data class ValueHolder(val value: String?)
