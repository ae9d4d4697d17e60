/*
 * Holds a type name with an optional Alert2 alert.
 */
package app.graphql.model

data class AlertResult(val typename: String, val alert: Alert2?)
