/*
 * Query result data wrapping an optional PreviousOccurrence.
 */
package app.graphql.models

import com.apollographql.apollo3.api.Query

data class LeaderboardPreviousOccurrence2(val previousOccurrence: PreviousOccurrence?) : Query.Data
