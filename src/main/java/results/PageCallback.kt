package results

/** Gets a page of leaderboard entries around the current player: the same callback as a range's. */
typealias PageCallback = RangeCallback
