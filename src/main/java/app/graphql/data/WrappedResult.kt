/*
 * Pairs a type name with a non-null StatOutcome.
 */
package app.graphql.data

data class WrappedResult(val typename: String, val statOutcome: app.catalog.model.StatOutcome)
