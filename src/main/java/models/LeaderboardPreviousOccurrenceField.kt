package models

data class LeaderboardPreviousOccurrenceField(val leaderboardPrevious: LeaderboardPrevious?)
