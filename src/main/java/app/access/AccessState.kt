package app.access

/** The outcome of a player access check: what follows it. */
enum class AccessState {
    PLAYER_ACCESS_OK, PLAYER_ACCESS_LOST, SHOW_LOGIN_SCREEN, SHOW_PROFILE_GATE, SHOW_DISCOVERY_HOME,
    SHOW_DISCOVERY_PROFILE_GATE, TRY_OFFLINE_ON_NETWORK_ERROR, SHOW_ERROR
}
