/*
 * Query result data: an optional list of Game entries, each of which may be null.
 */
package app.graphql.model

import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game
import com.apollographql.apollo3.api.Query

data class GamesList(val games: List<Game?>?) : Query.Data
