/*
 * Lookup outcome: a __typename with nullable found-player, not-found-error and lookup-error
 * payloads; PlayersHolder holds a list of these.
 */
package app.graphql.model

import app.graphql.data.PlayerNotFoundError3
import app.graphql.models.Player3
import app.graphql.models.PlayerDescriptionValue

data class PlayerLookupResult(val __typename: String, val player: Player3?, val playerNotFoundError: PlayerNotFoundError3?, val playerLookupError: PlayerDescriptionValue?)
