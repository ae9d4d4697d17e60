package paging

/** The cursor fetchers' page: the same page as results.LeaderboardEntryPage. */
typealias LeaderboardEntryPage = results.LeaderboardEntryPage
