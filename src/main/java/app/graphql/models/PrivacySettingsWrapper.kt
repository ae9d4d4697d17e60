package app.graphql.models

import yc.PrivacySettings

data class PrivacySettingsWrapper(val privacySettings: PrivacySettings)
