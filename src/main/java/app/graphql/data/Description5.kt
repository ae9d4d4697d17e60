/*
 * Holds a single optional description string, which is null when the value is absent.
 */
package app.graphql.data

data class Description5(val description: String?)
