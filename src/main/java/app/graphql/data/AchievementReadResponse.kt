/*
 * Mutation result data carrying a non-null list of AchievementMarkAsReadResult outcomes.
 */
package app.graphql.data

import app.graphql.models.AchievementMarkAsReadResult
import com.apollographql.apollo3.api.Mutation

data class AchievementReadResponse(val results: List<AchievementMarkAsReadResult>) : Mutation.Data
