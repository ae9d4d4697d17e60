package com.netflix.games.progression.stats

/** A stat's aggregated value for the current player, with the server's display text for it. */
data class AggregatedStat(val displayValue: String?, val value: Long)
