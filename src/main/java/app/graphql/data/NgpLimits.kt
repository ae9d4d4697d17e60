/*
 * Holds only a type name string, under the field __typename.
 */
package app.graphql.data

data class NgpLimits(val __typename: String)
