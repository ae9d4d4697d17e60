/*
 * Mark-as-read outcome: a __typename with nullable success, error and locked payloads.
 */
package app.graphql.models

import app.graphql.model.AchievementMessage
import model.Achievement4

data class AchievementMarkAsReadResult(val __typename: String, val success: MarkAsReadSuccess?, val error: AchievementMessage?, val locked: Achievement4?)
