package models

import results.ResultCode

/** A leaderboard response mapped: its code, trace id and, when OK, its page of entries. */
data class LeaderboardResult(val resultCode: ResultCode, val traceId: String?, val data: LeaderboardEntriesData?)
