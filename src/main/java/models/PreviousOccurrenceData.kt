package models

data class PreviousOccurrenceData(val ngpLeaderboardPreviousOccurrence: PreviousOccurrence2?)
