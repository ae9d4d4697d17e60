/*
 * Query result data with an optional list of PlayerLookupResult values.
 */
package app.graphql.data

import app.graphql.model.PlayerLookupResult
import com.apollographql.apollo3.api.Query

data class PlayersHolder(val players: List<PlayerLookupResult>?) : Query.Data
