package models

import app.graphql.model.NgpLeaderboardResult

data class LeaderboardPreviousOccurrence(val ngpLeaderboardResult: NgpLeaderboardResult?)
