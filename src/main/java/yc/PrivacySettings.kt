package yc

data class PrivacySettings(val settings: List<CheckSharedLogoutSettings?>?)

/** One privacy setting: its key and scope. */
typealias CheckSharedLogoutSettings = schema.PresenceEntry
