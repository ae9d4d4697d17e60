/*
 * Query result data holding the optional current Player.
 */
package app.graphql.model

import app.graphql.models.Player
import com.apollographql.apollo3.api.Query

data class CurrentPlayerHolder(val ngpCurrentPlayer: Player?) : Query.Data
