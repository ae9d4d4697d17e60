/*
 * Holds a player's GraphQL type name together with its required public user.
 */
package app.catalog.model

data class Player(
    val __typename: String,
    val publicUser: PublicUser,
)
