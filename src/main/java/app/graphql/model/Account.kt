/*
 * Wraps a non-null TypedValue2 account value.
 */
package app.graphql.model

data class Account(val account: TypedValue2)
