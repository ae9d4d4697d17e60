package app.graphql.data

import app.graphql.models.AchievementMarkAsReadResult

data class AchievementReadResponse(val results: List<AchievementMarkAsReadResult>)
