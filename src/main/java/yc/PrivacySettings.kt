package yc

data class PrivacySettings(val settings: List<CheckSharedLogoutSettings?>)
