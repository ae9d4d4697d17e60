package app.graphql.models

data class NgpLeaderboardResponse(val ngpLeaderboard: NgpLeaderboard?)
