package socialplayers

/** A list screen's error: whether it shows, its title and message, and the error code. */
data class SocialErrorState(val show: Boolean, val title: String?, val message: String?, val code: Int)
