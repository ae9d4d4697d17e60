/*
 * Holds a type name with an optional full handle string.
 */
package app.graphql.models

data class FullHandleValue(val typename: String, val fullHandle: String?)
