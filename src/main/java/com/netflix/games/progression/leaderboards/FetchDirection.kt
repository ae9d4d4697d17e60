package com.netflix.games.progression.leaderboards

/** Which side of a cursor a window of leaderboard entries is read from. */
enum class FetchDirection { BEFORE, AFTER }
