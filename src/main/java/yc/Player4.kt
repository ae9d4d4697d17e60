/*
 * A player lookup answer: typename plus nullable player, not-found error and lookup error.
 */
package yc

import app.graphql.data.RecommendedPlayer
import models.PlayerDescription

data class Player4(val typename: String, val player: RecommendedPlayer?, val playerNotFoundError: PlayerNotFoundError2?, val playerLookupError: PlayerDescription?)
