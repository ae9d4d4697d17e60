/*
 * Player fragment data: a required id plus an optional public identity and profile icon.
 */
package app.catalog.model

data class PlayerFields(
    val id: String,
    val publicIdentity: PublicIdentity?,
    val profileIcon: ProfileIcon?
) : com.apollographql.apollo3.api.Fragment.Data
