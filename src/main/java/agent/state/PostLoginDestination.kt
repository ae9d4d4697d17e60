package agent.state

/** Where the player goes after a successful access check. */
enum class PostLoginDestination { DEFAULT, HOME, PROFILE_GATE }
