/*
 * Wraps the nullable ngpPlayers list as Apollo query data; null differs from empty.
 */
package model

import app.graphql.models.PlayerResult
import com.apollographql.apollo3.api.Query

data class PlayersData(val ngpPlayers: List<PlayerResult>?) : Query.Data
