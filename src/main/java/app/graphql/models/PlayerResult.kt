/*
 * Lookup outcome: a type name with nullable Player2, not-found-error and lookup-error payloads.
 */
package app.graphql.models

import app.graphql.data.Player2
import yc.PlayerNotFoundError2

data class PlayerResult(val typename: String, val player: Player2?, val playerNotFoundError: PlayerNotFoundError2?, val playerLookupError: PlayerDescriptionValue?)
