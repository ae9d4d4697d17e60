/*
 * Query result data holding non-null PrivacySettings.
 */
package app.graphql.models

import com.apollographql.apollo3.api.Query
import yc.PrivacySettings

data class PrivacySettingsWrapper(val privacySettings: PrivacySettings) : Query.Data
