package agent.state

/** What a configuration refresh updates in the cached settings. */
enum class ProfileAction {
    SyncAll, SyncNavigation, NoChange, Load, Refresh;

    fun describe(): String = name
}
