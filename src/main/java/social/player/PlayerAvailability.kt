package social.player

/** A player's presence, as the status dot shows it. */
enum class PlayerAvailability { Available, Away, Offline }
