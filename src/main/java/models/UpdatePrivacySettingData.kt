/*
 * Wraps the non-null privacy-setting update result as Apollo mutation data.
 */
package models

import com.apollographql.apollo3.api.Mutation

data class UpdatePrivacySettingData(val ngpPlayerPrivacyUpdatePrivacySetting: UpdatePrivacySetting) : Mutation.Data
