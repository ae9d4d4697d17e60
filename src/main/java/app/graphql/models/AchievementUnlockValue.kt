/*
 * Mutation result data holding a non-null list of AchievementResult outcomes.
 */
package app.graphql.models

import app.graphql.model.AchievementResult
import com.apollographql.apollo3.api.Mutation

data class AchievementUnlockValue(val achievements: List<AchievementResult>) : Mutation.Data
