package com.netflix.games.progression.stats

/** A stats request that failed as a whole; [status] is the SDK error code (-7 network, -8 unavailable, -1 other). */
class StatsException(val status: Int, cause: Throwable?) : Exception("stats request failed: $status", cause)
