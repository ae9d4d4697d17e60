package agent.state

/** What a configuration refresh updates in the cached settings. */
enum class ProfileAction {
    SyncAll, SyncNavigation, NoChange;

    fun describe(): String = name

    companion object {
        /** Sign-in refreshes all that the cached settings take at run time; a profile switch its navigation. */
        @JvmField val Load = SyncAll
        @JvmField val Refresh = SyncNavigation
    }
}
