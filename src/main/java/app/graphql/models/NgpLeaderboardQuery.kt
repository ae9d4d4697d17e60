package app.graphql.models

import app.graphql.data.LeaderboardHolder

data class NgpLeaderboardQuery(val ngpLeaderboard: LeaderboardHolder?)
