package featureconfig

/** Whether the discovery menu offers play and achievements from its current-game panel: on, nothing turns it off. */
object DiscoveryConfig {
    fun isEnabled(): Boolean = true
}
