/*
 * Holds a single non-null profile id string.
 */
package app.graphql.data

data class ProfileData(val id: String)
