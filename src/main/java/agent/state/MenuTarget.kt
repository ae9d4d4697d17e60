package agent.state

/** The menu that follows an access check, from the config's menu mode; DEFAULT when unknown. */
enum class MenuTarget {
    DEFAULT, HOME, PROFILE_GATE;

    companion object {
        @JvmStatic
        fun of(menuMode: String?): MenuTarget = entries.firstOrNull { it.name.equals(menuMode, ignoreCase = true) } ?: DEFAULT
    }
}
