/*
 * Apollo query data carrying the list of fetched achievements.
 */
package yc

import model.Achievement4
import com.apollographql.apollo3.api.Query

data class AchievementListResponse(val achievements: List<Achievement4>) : Query.Data
