package results

/** The outcome of a leaderboard request as the game gets it. */
enum class ResultCode {
    OK, ERROR_UNKNOWN, ERROR_ENTRY_NOT_FOUND, ERROR_UNKNOWN_LEADERBOARD, ERROR_INTERNAL, ERROR_NETWORK,
    ERROR_LEADERBOARD_NON_RECURRING, ERROR_VERSION_NOT_FOUND
}
