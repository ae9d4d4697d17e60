package yc

import models.LeaderboardResult2

data class PreviousOccurrenceHolder(val ngpLeaderboard_previousOccurrence: LeaderboardResult2?)
