/*
 * Holds an optional string value; PlayerNotFoundError3 uses it as localizedDescription.
 */
package app.graphql.model

data class ValueHolder3(val value: String?)
