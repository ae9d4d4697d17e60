/*
 * Query result data holding an optional release status, optional game sunset information and an
 * optional game holder.
 */
package app.graphql.data

import app.graphql.model.GameSunsetHolder
import app.graphql.types.ReleaseStatus
import model.GameHolder
import com.apollographql.apollo3.api.Query

data class GameStatusHolder(val releaseStatus: ReleaseStatus?, val gameSunset: GameSunsetHolder?, val game: GameHolder?) : Query.Data
